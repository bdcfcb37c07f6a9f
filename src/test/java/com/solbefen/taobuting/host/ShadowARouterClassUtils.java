/*
 * Replaces ARouter's class listing with a scan of the test class path. For the given package, it
 * collects the fully qualified names of the classes that sit directly in that package. It looks in
 * every class-path entry, whether a directory or a jar, and returns the names as a set. The set
 * drops duplicates when the same package appears in several entries. Both branches leave
 * subpackages out. URLs with other protocols are ignored.
 */
package com.solbefen.taobuting.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its route tables by scanning the APK's dex files, which the JVM does not have: this
 * shadow lists the classes of the package from the class path instead (directories and jars).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        Set<String> classNames = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources returns one URL per class-path entry that holds this directory, so a
        // package split over several jars or folders is read from each of them.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // list() gives only the direct children, and it returns null when the path cannot
                // be listed, which is treated as an empty folder. Subdirectories have no .class
                // suffix, so they are skipped.
                String[] names = new File(url.toURI()).list();
                for (String name : names == null ? new String[0] : names) {
                    if (name.endsWith(".class")) {
                        // Removes the six characters of ".class": "Foo.class" in package a.b
                        // becomes "a.b.Foo".
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                // Turning off caches gives this connection its own JarFile. Closing it in the try
                // block then does not close a cached instance that the JDK may hand to other users
                // of the same jar URL.
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        // Keeps an entry only if no slash follows the package prefix. With dir
                        // "a/b", "a/b/X.class" is kept, but "a/b/c/Y.class" has a slash after
                        // "a/b/" and is dropped.
                        if (name.startsWith(dir + "/") && name.endsWith(".class")
                                && name.indexOf('/', dir.length() + 1) < 0) {
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}

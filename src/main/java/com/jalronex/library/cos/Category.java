/*
 * Chooses which credential set is requested; value, "public" or "private", becomes the path
 * segment.
 */
package com.jalronex.library.cos;

public  enum Category {
    readPublic("public"),
    readPrivate("private"),
    ;

    String value;

    Category(String value) {
        this.value = value;
    }
}

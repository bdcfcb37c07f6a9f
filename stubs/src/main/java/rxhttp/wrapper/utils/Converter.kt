// Stands in for the rxhttp runtime (not served): turns an okhttp3.Response into a value of a Type with Gson.
// A non-2xx status throws HttpStatusCodeException with the body text; String asks for the body text as is.
@file:JvmName("Converter")

package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

@Throws(IOException::class)
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    convertTo(TypeToken.getParameterized(rawType.java, *types).type)

@Suppress("UNCHECKED_CAST")
@Throws(IOException::class)
fun <R> Response.convertTo(type: Type): R {
    val text = use { it.body?.string() ?: "" }
    if (!isSuccessful) throw HttpStatusCodeException(code, request.url.toString(), text)
    if (type == String::class.java) return text as R
    return GsonUtil.fromJson<R>(text, type)
}

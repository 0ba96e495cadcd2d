// Stand-in for RxHttp's Kotlin extension rxhttp.wrapper.utils.convertTo, written for this project.
// Reads the response body as rawType<types...> with the converter set in RxHttpPlugins (Gson
// builds the parameterized type).
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

@Throws(IOException::class)
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R {
    val type: Type = if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type
    val body = body ?: throw IOException("Response has no body: " + request.url)
    return RxHttpPlugins.getConverter().convert(body, type, false)
}

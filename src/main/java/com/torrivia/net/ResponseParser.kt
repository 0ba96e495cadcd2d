/*
 * Converts an HTTP response body into a BaseResponse envelope and returns only its payload,
 * turning a failed or empty envelope into a ParseException.
 */
package com.torrivia.net

import java.io.IOException
import java.lang.reflect.Type

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

import okhttp3.Response

import rxhttp.wrapper.annotation.Parser

@Parser(name = "Response")
open class ResponseParser<T> : TypeParser<T> {
    constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // types holds the parser's type arguments, so the envelope's data is converted to T.
        val baseResponse: BaseResponse<T> = response.convertTo(BaseResponse::class, *types)
        var data: Any? = baseResponse.data
        // A String result falls back to the message when there is no data
        if (data == null && types[0] === String::class.java) {
            data = baseResponse.message
        }
        if (data == null || !baseResponse.success) {
            // Both failure cases throw this; a missing code becomes the text "null".
            throw ParseException(baseResponse.code.toString(), baseResponse.message, response)
        }
        @Suppress("UNCHECKED_CAST")
        return data as T
    }
}

/*
 * Converts HTTP bodies to and from JSON for RxHttp with one Gson instance. A response is read as a
 * string and optionally decoded. It is then checked for a login code and a success flag before
 * Gson maps it to the requested type. Failures become an IllegalStateException carrying the server
 * message, which ErrorBackUtil turns into a toast. A request value is written as a UTF-8 JSON body
 * by the Gson adapter for its runtime class.
 */
package com.torrivia.net;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;

import kotlin.text.Charsets;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.JsonConverter;
import rxhttp.wrapper.utils.GsonUtil;

import app.util.MmkvHelper;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.annotations.NonNull;

public class RxHttpJsonConverter implements JsonConverter {

	public static RxHttpJsonConverter create() {
		return create(GsonUtil.buildGson());
	}

	/**
	 * Rejects a null Gson here, so convert always has one to use.
	 */
	public static RxHttpJsonConverter create(Gson gson) {
		if (gson == null) throw new NullPointerException("gson == null");
		return new RxHttpJsonConverter(gson);
	}

	private final Gson gson;

	private RxHttpJsonConverter(Gson gson) {
		this.gson = gson;
	}

	@Override
	public <T> T convert(ResponseBody responseBody, @NonNull Type type, boolean decrypt) throws IOException {
		try {
			String result = responseBody.string();
			if (decrypt) {//如果需要解密
				result = RxHttpPlugins.onResultDecoder(result);
			}
			// A String target gets the raw, or decoded, text without the success or login checks.
			if (type == String.class) {
				return (T) result;
			}
			JSONObject object = new JSONObject(result);
			String code = "";
			String msg = "";
			// code and message are read only when the top-level object has a "code" field.
			// Otherwise both stay empty and the login check below cannot match.
			if (object.has("code")) {
				code = object.optString("code", "");
				msg = object.optString("message", "");
			}
			// If success is missing, a JSONException is thrown, and the catch below turns it into
			// a generic JsonParseException.
			boolean success = object.getBoolean("success");
			// The login check runs before the success check. An expired-login response therefore
			// always clears the stored user data and opens the login screen, even when success is
			// true.
			if ("NO_LOGIN_001".equals(code)) {
				// 清除用户相关数据
				MmkvHelper.getInstance().clearUserToken();
				MmkvHelper.getInstance().clearUserId();
				MmkvHelper.getInstance().clearUserName();
				MmkvHelper.getInstance().clearUserState();
				ARouter.getInstance()
						.build("/login/login_activity")
						.navigation();
				throw new IllegalStateException("登录超时，请重新登录");
			}
			if (success) {
				return gson.fromJson(result, type);
			} else {
				// For example, {"success":false,"code":"E1","message":"bad"} throws
				// IllegalStateException("bad"). If there is no code field, the message is empty.
				throw new IllegalStateException(msg);
			}
		} catch (JSONException e) {
			throw new JsonParseException("json解析异常");
		} finally {
			// Closing in finally releases the body on every path, including when an exception is
			// thrown.
			responseBody.close();
		}
	}

	@Override
	public <T> RequestBody convert(T value) throws IOException {
		// The adapter is looked up from the runtime class, so generic type arguments of value are
		// not seen.
		TypeToken<?> typeToken = TypeToken.get(value.getClass());
		TypeAdapter adapter = gson.getAdapter(typeToken);
		Buffer buffer = new Buffer();
		Writer writer = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);
		JsonWriter jsonWriter = gson.newJsonWriter(writer);
		adapter.write(jsonWriter, value);
		// Closing the writer flushes buffered characters into the Buffer before its bytes are read
		// out.
		jsonWriter.close();
		return RequestBody.create(JsonConverter.MEDIA_TYPE, buffer.readByteString());
	}
}

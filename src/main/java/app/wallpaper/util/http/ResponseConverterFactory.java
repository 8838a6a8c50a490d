/*
 * A Retrofit converter factory that turns a response body into a String by reading it whole.
 */
package app.wallpaper.util.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a String response as the body's text. Every other type is left to the next factory
 * (Gson), so it must be added before that one.
 */
public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an exact class match; returning null hands every other type to the next factory.
        if (type == String.class) {
            return ResponseBody::string;
        }
        return null;
    }
}

/*
 * Dagger module that builds the HTTP stack: an OkHttp client and a Retrofit ApiService built on
 * top of it. The client keeps cookies in SharedPreferences and stamps every request with the
 * client version. The ApiService provider takes the client from the client provider. The client
 * provider has no scope, so each direct injection of OkHttpClient builds a new client with a new
 * cookie jar, but every jar shares one preference file. The jar serializes each cookie when it
 * saves. When it loads, it deserializes every stored cookie and keeps those that match the URL and
 * have not expired.
 */
package com.belbevan.www.meishu.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.di.qualifier.ApplicationScope;
import com.belbevan.www.meishu.di.qualifier.ClientVersionCode;
import com.belbevan.www.meishu.di.qualifier.ClientVersionName;
import com.belbevan.www.meishu.di.qualifier.ForApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    @Provides
    OkHttpClient provideOkHttpClient(@ForApplication Context context, @ClientVersionName String versionName,
                                     @ClientVersionCode int versionCode) {
        return new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(context))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("versionName", versionName)
                        .header("versionCode", String.valueOf(versionCode))
                        .build()))
                .build();
    }

    @ApplicationScope
    @Provides
    ApiService provideApiService(OkHttpClient client, @ForApplication Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * 持久化的Cookie：每个Cookie以SerializableOkHttpCookies序列化后存在SharedPreferences里
     */
    static class PersistentCookieJar implements CookieJar {

        private final SharedPreferences preferences;

        PersistentCookieJar(Context context) {
            // Every jar opens the same private file, "cookies", so jars from separate clients read
            // and write one store.
            preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            SharedPreferences.Editor editor = preferences.edit();
            for (Cookie cookie : cookies) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    out.writeObject(new SerializableOkHttpCookies(cookie));
                } catch (IOException e) {
                    // A cookie that fails to serialize is skipped, and the others from the same
                    // response are still saved.
                    continue;
                }
                // The key is the domain plus the name, so a second cookie with the same domain and
                // name but a different path overwrites the first. The value is the serialized
                // object in Base64 with no line breaks.
                editor.putString(cookie.domain() + "|" + cookie.name(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            }
            // apply updates the in-memory store at once, so the next loadForRequest sees these
            // cookies before the disk write finishes.
            editor.apply();
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            // Each request scans every stored cookie and filters here. Nothing removes expired
            // entries, so they stay in the file.
            for (Object value : preferences.getAll().values()) {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode((String) value, Base64.NO_WRAP)))) {
                    Cookie cookie = ((SerializableOkHttpCookies) in.readObject()).getCookies();
                    // The expiry test is strictly greater than. A cookie expiring at 5000 is not
                    // sent when the clock reads 5000.
                    if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                        cookies.add(cookie);
                    }
                } catch (IOException | ClassNotFoundException ignored) {
                }
            }
            return cookies;
        }
    }
}

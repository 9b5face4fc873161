/*
 * Wraps an okhttp3.Cookie for Java serialization, writing its attributes by hand because the
 * cookie field is transient. writeObject records the name, value, expiry, domain, path and four
 * flags. readObject reads them back in the same order and rebuilds a new Cookie through
 * Cookie.Builder, stored as clientCookies. getCookies prefers that rebuilt cookie and falls back
 * to the constructor's argument.
 */
package com.belbevan.www.meishu.di;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies(){
        Cookie bestCookie = cookies;
        if(clientCookies != null){
            bestCookie = clientCookies;
        }
        return bestCookie;
    }

    /**
     * These writes define the stream layout and must stay aligned with the reads in readObject. A
     * new attribute has to go at the same position in both methods.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeObject(cookies.name());
        objectOutputStream.writeObject(cookies.value());
        objectOutputStream.writeLong(cookies.expiresAt());
        objectOutputStream.writeObject(cookies.domain());
        objectOutputStream.writeObject(cookies.path());
        objectOutputStream.writeBoolean(cookies.secure());
        objectOutputStream.writeBoolean(cookies.httpOnly());
        objectOutputStream.writeBoolean(cookies.hostOnly());
        objectOutputStream.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        String name = (String) objectInputStream.readObject();
        String value = (String) objectInputStream.readObject();

        long expiresAt = objectInputStream.readLong();
        String domain = (String) objectInputStream.readObject();
        String path = (String) objectInputStream.readObject();
        boolean secure = objectInputStream.readBoolean();
        boolean httpOnly = objectInputStream.readBoolean();
        boolean hostOnly = objectInputStream.readBoolean();
        // persistent flag is read but not applied; Cookie.Builder derives it from expiresAt
        objectInputStream.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // hostOnly selects hostOnlyDomain, which matches only the exact host, over domain, which
        // also matches subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        // secure() and httpOnly() on the builder only switch flags on, so skipping them for a
        // false flag keeps the builder's default of off.
        builder = secure ? builder.secure():builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}

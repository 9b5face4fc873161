/*
 * Makes a java.net.HttpCookie, which is not Serializable itself, storable through Java
 * serialization by writing its attributes by hand. The wrapped cookie is transient. writeObject
 * emits its attributes in a fixed order, and readObject rebuilds them into a separate
 * clientCookie. getCookie returns the rebuilt cookie when one exists, otherwise the cookie given
 * to the constructor.
 */
package com.belbevan.www.meishu.di;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable {

    /**
     * Fixed explicitly so that streams written by this class keep matching after the class is
     * edited.
     */
    private static final long serialVersionUID = 6374381323722046732L;
    private transient final HttpCookie cookie;
    private transient HttpCookie clientCookie;

    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * clientCookie is set only by readObject, so a freshly constructed wrapper returns its
     * constructor argument.
     */
    public HttpCookie getCookie(){
        HttpCookie bestCookie = cookie;
        if(clientCookie != null){
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * This sequence is the stream format. readObject must consume exactly the same order: strings
     * as objects, maxAge as a long, version as an int, then secure and discard.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
        String clientName = (String) in.readObject();
        String clientValue = (String) in.readObject();
        // HttpCookie's constructor rejects an invalid or reserved name with
        // IllegalArgumentException, so a malformed stream fails at this point.
        clientCookie = new HttpCookie(clientName, clientValue);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setCommentURL((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setMaxAge(in.readLong());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setPortlist((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
        clientCookie.setDiscard(in.readBoolean());
    }
}

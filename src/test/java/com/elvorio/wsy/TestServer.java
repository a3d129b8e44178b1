package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Runs AppServer in-process and points the JVM's HTTP proxy, so every app host, at it. */
class TestServer {

    static HttpServer start(File data) throws ReflectiveOperationException {
        // AppServer sits in the default package, which a named package can only reach by name
        HttpServer server = (HttpServer) Class.forName("AppServer")
                .getMethod("start", int.class, File.class).invoke(null, 0, data);
        proxyTo(server.getAddress().getPort());
        return server;
    }

    static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until done holds, for 10 seconds at the most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.dalneren.gurdwarabanglasahib.apis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import stubs.api.ApiServer;

/**
 * Starts the API stand-in (stubs/api) once per test JVM on a free port of 127.0.0.1, from a copy
 * of its data, and points RetrofitBuilder at it with gbs.api.baseUrl (read once, when
 * RetrofitBuilder is first used) and NewsAndEventsAdaptor with gbs.news.photoUrl.
 */
public final class ApiStandIn {
    private static final String DATA = "gbs.test.standInData";

    /** The stand-in's copy of its data directory. */
    public static synchronized Path data() throws IOException {
        if (System.getProperty(DATA) == null) {
            Path copy = Files.createTempDirectory("api-stand-in");
            // Resolved against the working directory, whose parent must hold stubs/api/data.
            Path source = Paths.get("../stubs/api/data");
            try (Stream<Path> files = Files.walk(source)) {
                // Files.walk yields each directory before its contents, so copying a directory
                // creates it empty before its files arrive. The root itself maps onto the existing
                // copy.
                for (Path f : (Iterable<Path>) files::iterator) {
                    Files.copy(f, copy.resolve(source.relativize(f).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Port 0 lets the system choose a free port.
            ApiServer server = ApiServer.start(copy, 0);
            System.setProperty("gbs.api.baseUrl", server.baseUrl());
            System.setProperty("gbs.news.photoUrl", server.photoUrl());
            // Set last, so the flag appears only once the server runs and both URLs are published.
            System.setProperty(DATA, copy.toString());
        }
        return Paths.get(System.getProperty(DATA));
    }

    /** Observes liveData until it emits SUCCESS or ERROR (10 s at most); returns every value seen. */
    public static <R extends Resource<?>> List<R> await(LiveData<R> liveData) throws InterruptedException {
        List<R> seen = new ArrayList<>();
        Observer<R> observer = seen::add;
        liveData.observeForever(observer);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end
                && (seen.isEmpty() || seen.get(seen.size() - 1).getStatus() == Status.LOADING)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        liveData.removeObserver(observer);
        return seen;
    }
}

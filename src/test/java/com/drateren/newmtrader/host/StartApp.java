package com.drateren.newmtrader.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command (see README): boots the app in Robolectric as Android would and reads short
 * steps from standard input, printing what each did. Not a test (surefire runs only *Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The status is 0 when the run succeeded and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        try (StandIns standIns = StandIns.startAll()) {
            AppHost host = new AppHost();
            AppHost.releaseExit();
            host.pointAt(standIns);
            System.out.println("stand-ins: " + standIns.addresses());
            steps(host);
        }
        System.out.println("bye");
    }

    private static void steps(AppHost host) throws Exception {
        host.launch();
        System.out.println("started" + host.drainEvents());
        System.out.println(host.show());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The loop ends at end of input or on a line reading quit; blank lines are skipped, and
        // step receives the untrimmed line.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            if (line.trim().equals("quit")) {
                break;
            }
            System.out.println("> " + line.trim());
            System.out.println(host.step(line));
        }
    }
}

/*
 * Runs the app interactively from a script or a terminal. `main` starts a StubServer, using data
 * named by the `stub.data` property, and sets the app's server URL property to the stub's address.
 * It then runs this class through JUnitCore, so that Robolectric builds the Android environment
 * before `run` executes. `run` opens the launcher screen and reads lines from standard input. It
 * hands each line to `act`, which splits the line into an action word and arguments and calls the
 * matching AppHost method; `run` then prints the screen. The process exits with 0 when the test
 * run succeeds and 1 otherwise.
 */
package com.dalsalix.dengdeng_server.host;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Bundle;

import com.dalbedor.baselibrary.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import stubserver.StubServer;

/**
 * The start command: starts the server stand-in on a free loopback port, points the app at it,
 * launches the manifest's launcher activity under Robolectric, then reads one action a line from
 * standard input and prints the screen after each (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShell {

    public static void main(String[] args) {
        StubServer server = StubServer.start(0, System.getProperty("stub.data"));
        // The address is set before the test run begins, so every step of the run sees the stub's
        // actual port.
        System.setProperty(BaseApplication.SERVER_URL_PROPERTY, server.getBaseUrl());
        System.out.println("server stand-in: " + server.getBaseUrl());
        // `main` cannot drive the app itself. Running the class through JUnitCore lets the
        // `@RunWith` runner set up Robolectric before `run` is called.
        Result result = new JUnitCore().run(AppShell.class);
        // JUnitCore prints nothing here on its own, so each failure's full trace is written out
        // before the exit.
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        // Input is decoded as UTF-8, so non-ASCII text given to `type` arrives intact.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // The first screen is taken from the manifest's launcher entry rather than named in code.
        Intent launcher = host.app().getPackageManager().getLaunchIntentForPackage(host.app().getPackageName());
        try {
            // If the launcher class is absent from the classpath, the catch below reports it and
            // the loop still runs, so a script can open its first screen with `start`.
            host.start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class));
            System.out.print(host.screen());
        } catch (ClassNotFoundException e) {
            System.out.println("launcher not in this build: " + e.getMessage() + "; the first start action opens a screen");
        }
        String line;
        // The loop ends at the end of input or when `act` returns false, which happens only for
        // `quit`.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with `#` are skipped without echo, so a script can
            // carry its own notes.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                if (!act(host, line)) {
                    break;
                }
                System.out.print(host.screen());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            System.out.flush();
        }
    }

    private boolean act(AppHost host, String line) throws Exception {
        // The limit of 3 keeps spaces inside the last part: `type cae_account a b` gives `type`,
        // `cae_account` and `a b`.
        String[] parts = line.split("\\s+", 3);
        String action = parts[0];
        switch (action) {
            case "tap":
                host.tap(parts[1]);
                break;
            case "longtap":
                host.longTap(parts[1]);
                break;
            case "type":
                // With no text given, the empty string is typed.
                host.type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "item":
                host.item(parts[1], Integer.parseInt(parts[2]));
                break;
            case "page":
                host.page(parts[1], Integer.parseInt(parts[2]));
                break;
            case "swipe":
                host.swipe(parts[1]);
                break;
            case "touch": {
                // The third part holds both coordinates: `touch lc_calllsum 0.5 0.5` gives `at` =
                // {"0.5", "0.5"}.
                String[] at = parts[2].split("\\s+");
                host.touch(parts[1], Float.parseFloat(at[0]), Float.parseFloat(at[1]));
                break;
            }
            case "drag":
                host.drag(parts[1], Integer.parseInt(parts[2]));
                break;
            case "back":
                host.back();
                break;
            case "grant":
            case "deny":
                // Both words make the same call; the flag is true only for `grant`.
                host.answerPermission(parts[1], "grant".equals(action));
                break;
            case "wait":
                host.waitFor(Double.parseDouble(parts[1]));
                break;
            case "start": {
                // The line is split again without a limit, because `start` takes any number of
                // key=value words. Each value is cut at its first `=`, so `start HomeActivity
                // a=b=c` puts key `a` with value `b=c`. The bundle stays null when there are no
                // extras. A word with no `=` throws, and the loop reports it.
                String[] words = line.split("\\s+");
                Bundle bundle = null;
                for (int i = 2; i < words.length; i++) {
                    int eq = words[i].indexOf('=');
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString(words[i].substring(0, eq), words[i].substring(eq + 1));
                }
                host.start(Class.forName(fullName(host, words[1])).asSubclass(Activity.class), bundle);
                break;
            }
            case "picture":
                System.out.println("picture: " + host.picture(parts[1], 0xFF20A060));
                break;
            case "camera":
                host.camera();
                break;
            case "screenshot":
                System.out.println("screenshot: " + host.screenshot());
                break;
            case "shot":
                host.shot(parts[1]);
                break;
            case "home":
                host.home();
                break;
            case "rotate":
                host.rotate();
                break;
            case "push":
                // `push` and `jpush` take the rest of the line after the word, so a JSON body with
                // spaces stays whole.
                host.push(line.substring(action.length()).trim());
                break;
            case "notification":
                host.tapNotification();
                break;
            case "jpush":
                host.jpushOpened(line.substring(action.length()).trim());
                break;
            case "shareaction":
                System.out.println("picked \"" + host.shareAction(Integer.parseInt(parts[1])) + "\"; clipboard: " + host.clipboard());
                break;
            // Returning true with no call makes the loop print the current screen.
            case "screen":
                break;
            case "quit":
                return false;
            default:
                // After an unknown word the method still returns true, so the screen follows the
                // message.
                System.out.println("! unknown action " + action);
        }
        return true;
    }

    /** A class name as given, or the activity of the manifest whose simple name it is. */
    private static String fullName(AppHost host, String name) throws PackageManager.NameNotFoundException {
        if (name.contains(".")) {
            return name;
        }
        // A name without a dot is matched against the manifest's activities by its `.`-prefixed
        // ending, and the first match wins. For example, `HomeActivity` resolves to its full
        // package name. `XHomeActivity` would not match.
        for (ActivityInfo info : host.app().getPackageManager()
                .getPackageInfo(host.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        // An unmatched name is returned as given, so `Class.forName` throws and the loop reports
        // it.
        return name;
    }
}

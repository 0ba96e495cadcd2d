package com.torrivia.host;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (scripts/start.sh): starts the backend stand-in and the app as Android does,
 * then follows the steps of the script named by -Dscript, printing the screen after each:
 * tap <id-name or text> | type <id-name> <text> | back | wait <ms> | open <activity> [key=value ...]
 * | shot <file.png> | pick <image file> (in the photo picker) | allow (the permissions asked for). Without a script file (-Dfollow) the steps are read as they are typed.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void run() throws Exception {
        Host host = Host.start();
        host.waitFor(300);
        System.out.println(host.describe());
        String script = System.getProperty("script");
        BufferedReader steps = script == null || script.isEmpty() ? new BufferedReader(new StringReader(""))
                : Files.newBufferedReader(Paths.get(script));
        // With -Dfollow the script is still being typed: wait for each line until script.done appears.
        for (String line; (line = steps.readLine()) != null || System.getProperty("follow") != null
                && !Files.exists(Paths.get(script + ".done")); ) {
            if (line == null) {
                host.waitFor(200);
                continue;
            }
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "tap": host.tap(line.trim().substring(4).trim()); break;
                case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                case "back": host.back(); break;
                case "wait": host.waitFor(Long.parseLong(words[1])); break;
                case "shot": host.shot(words[1]); break;
                case "pick": host.pick(new java.io.File(words[1]).getAbsolutePath()); break;
                case "allow": host.allow(); break;
                case "open": {
                    String[] parts = line.trim().split("\\s+");
                    Map<String, String> extras = new LinkedHashMap<>();
                    for (int i = 2; i < parts.length; i++) {
                        String[] kv = parts[i].split("=", 2);
                        extras.put(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                    host.open(parts[1], extras);
                    host.waitFor(300);
                    break;
                }
                default: System.out.println("unknown step: " + words[0]); continue;
            }
            System.out.println(host.describe());
        }
    }
}

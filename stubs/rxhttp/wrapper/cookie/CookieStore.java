// Stand-in for RxHttp's rxhttp.wrapper.cookie.CookieStore, written for this project.
// An OkHttp CookieJar that keeps cookies per host in memory and in one file per host under the
// given directory, so they survive a restart. Expired cookies are dropped.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File directory;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> list = load(url);
        for (Cookie cookie : newCookies) {
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                list.add(cookie);
            }
        }
        write(url.host(), list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : load(url)) {
            if (cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    private List<Cookie> load(HttpUrl url) {
        String host = url.host();
        List<Cookie> list = cookies.get(host);
        if (list == null) {
            list = new ArrayList<>();
            File file = new File(directory, host);
            if (file.isFile()) {
                try {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        Cookie cookie = Cookie.parse(url, line);
                        if (cookie != null) list.add(cookie);
                    }
                } catch (IOException ignored) {
                    // an unreadable file counts as no stored cookies
                }
            }
            cookies.put(host, list);
        }
        long now = System.currentTimeMillis();
        list.removeIf(c -> c.expiresAt() <= now);
        return list;
    }

    private void write(String host, List<Cookie> list) {
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : list) {
            // session cookies live in memory only
            if (cookie.persistent()) text.append(cookie).append('\n');
        }
        try {
            directory.mkdirs();
            Files.write(new File(directory, host).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the cookies stay in memory for this run
        }
    }
}

/*
 * Lists the classes directly in a package by asking the class loader for every resource with the
 * package's path and reading each one, a directory or a jar. A package spread over several
 * class-path entries gives the union of their classes, and other URL protocols are skipped.
 */
package com.torrivia.host;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its route classes by reading the APK's dex files, which Robolectric doesn't have:
 * this shadow lists the classes of that package from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // For example "a.b.routes" becomes "a/b/routes", the resource name getResources looks up.
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // URL paths escape characters such as spaces (%20), so the path is decoded before
                // it is used as a file name.
                File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).listFiles();
                if (files == null) continue;
                for (File file : files) {
                    String name = file.getName();
                    // Drops the six characters of ".class"; nested class files with '$' in their
                    // names are kept too.
                    if (name.endsWith(".class")) names.add(packageName + "." + name.substring(0, name.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                // A jar URL's path reads "file:/x/lib.jar!/a/b/routes", so skipping the five
                // characters of "file:" and cutting at '!' leaves "/x/lib.jar".
                String jar = URLDecoder.decode(url.getPath().substring(5, url.getPath().indexOf('!')), StandardCharsets.UTF_8);
                try (JarFile file = new JarFile(jar)) {
                    for (Enumeration<JarEntry> e = file.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // No further '/' past the package prefix keeps classes of subpackages out.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}

/*
 * Implements D1.c_2 by switching on mode to pick one of five behaviours for the argument to j,
 * with target supplying the matching context: an ArrayList to fill, a list holding a package pair,
 * an Android Context, a collection or a map.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.check.ShieldHelpers;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionFunction implements D1.c_2 {
    public final int mode;
    public final Object target;

    public ActionFunction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object j(Object obj) {
        String versionLabel;
        switch (this.mode) {
            case 0:
                // collects the string into the target list
                String s = (String) obj;
                E1.j_2.e(s, "it");
                ((ArrayList) this.target).add(s);
                return r1.m_2.a;
            case 1:
                // opens the settings of the package held by the target list's pair
                Context ctx = (Context) obj;
                E1.j_2.e(ctx, "ctx");
                // The pair's d field is read as the package name, and nothing is opened when
                // s1.j_2.i0 yields null.
                r1.f_2 pair = (r1.f_2) s1.j_2.i0((List) this.target);
                if (pair != null) {
                    ShieldHelpers.openAppSettings(ctx, (String) pair.d);
                }
                return r1.m_2.a;
            case 2:
                // describes a file: name, size, readability and APK version
                Context context = (Context) this.target;
                File it = (File) obj;
                Object result;
                // Any Throwable from parsing the archive is wrapped by g.d_2.g, and a result of
                // type r1.h_2 is then treated as having no package info, so files that cannot be
                // parsed fall back to the Hebrew label instead of failing.
                try {
                    result = context.getPackageManager().getPackageArchiveInfo(it.getPath(), 0);
                } catch (Throwable error) {
                    result = g.d_2.g(error);
                }
                Object archiveInfo = null;
                if (!(result instanceof r1.h_2)) {
                    archiveInfo = result;
                }
                PackageInfo packageInfo = (PackageInfo) archiveInfo;
                String name = it.getName();
                long length = it.length();
                boolean canRead = it.canRead();
                if (packageInfo == null || (versionLabel = "v" + packageInfo.getLongVersionCode()) == null) {
                    versionLabel = "לא נקרא כ-APK";
                }
                // For a readable 1024-byte file a.apk with version code 7, this yields "a.apk
                // 1024B read=true v7".
                return name + ' ' + length + "B read=" + canRead + ' ' + versionLabel;
            case 3:
                // Comparing by identity with the target prints a placeholder instead of recursing
                // when a collection contains itself.
                return obj == ((s1.a_2) this.target) ? "(this Collection)" : String.valueOf(obj);
            default:
                // Any mode other than 0 to 3 lands here and formats one map entry as key=value,
                // replacing a key or value that is the map itself with "(this Map)".
                Map.Entry entry = (Map.Entry) obj;
                E1.j_2.e(entry, "it");
                s1.d_2 map = (s1.d_2) this.target;
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                sb.append(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();
        }
    }
}

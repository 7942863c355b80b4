// Rewrites a jar's references to the old support library to AndroidX, as jetifier does for an
// Android build (only the names ARouter, its compiler and SmartRefreshLayout use), as class references and as strings.
// Run: java -cp asm.jar:asm-commons.jar Jetify.java in.jar [out.jar]
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Copies a jar entry by entry and rewrites each class file through ASM, so the support-library
 * names in NAMES become their AndroidX or Material names.
 */
public class Jetify {
    /**
     * Keys and values are internal names, slash-separated with $ for nested types. Only exact
     * matches are renamed, so an unlisted support class or package prefix stays as it was.
     */
    static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            // and the ones SmartRefreshLayout (refresh-layout-kernel) uses
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/AppBarLayout$OnOffsetChangedListener", "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /**
     * The arguments are the input jar and an optional output path; without the second one, the
     * input jar itself is replaced.
     */
    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar)); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // With flags 0, ASM recomputes neither stack sizes nor frames, and renaming
                    // types changes neither, so the values read from the class are written back as
                    // they were.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, new SimpleRemapper(NAMES) {
                        // Also rewrites string constants that name a listed class in dotted form,
                        // so code that loads classes by name follows the renaming; for example,
                        // "android.support.v4.app.Fragment" becomes
                        // "androidx.fragment.app.Fragment".
                        @Override
                        public Object mapValue(Object value) {
                            if (value instanceof String) {
                                String internal = NAMES.get(((String) value).replace('.', '/'));
                                if (internal != null) {
                                    return internal.replace('/', '.');
                                }
                            }
                            // Other strings, and non-string constants such as types and handles,
                            // get the default remapping by NAMES.
                            return super.mapValue(value);
                        }
                    }), 0);
                    bytes = writer.toByteArray();
                }
                // The new entry carries only the name, so size, time and compression take
                // ZipOutputStream's defaults.
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(bytes);
            }
        }
        // This runs after the try block has closed both streams, so the input is fully read before
        // it may be overwritten. The whole output jar is held in memory until this point.
        Files.write(args.length > 1 ? Paths.get(args[1]) : jar, out.toByteArray());
    }
}

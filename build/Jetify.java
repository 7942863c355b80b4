// Rewrites a jar's references to the old support library to AndroidX, as jetifier does for an
// Android build (only the names ARouter and its compiler use), as class references and as strings.
// Run: java -cp asm.jar:asm-commons.jar Jetify.java in.jar [out.jar]
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    static final Map<String, String> NAMES = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar)); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, new SimpleRemapper(NAMES) {
                        @Override
                        public Object mapValue(Object value) {
                            if (value instanceof String) {
                                String internal = NAMES.get(((String) value).replace('.', '/'));
                                if (internal != null) {
                                    return internal.replace('/', '.');
                                }
                            }
                            return super.mapValue(value);
                        }
                    }), 0);
                    bytes = writer.toByteArray();
                }
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(bytes);
            }
        }
        Files.write(args.length > 1 ? Paths.get(args[1]) : jar, out.toByteArray());
    }
}

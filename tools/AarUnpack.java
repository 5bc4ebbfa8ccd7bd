import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build tool: copies the classes of every AAR below a folder into a class folder, and each AAR's
 * res/ into a folder of its own (named by its artifactId), so that javac, aapt and Robolectric
 * can use them. Usage: java tools/AarUnpack.java AAR_DIR CLASSES_DIR RES_DIR
 */
public class AarUnpack {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Path classesDir = Paths.get(args[1]);
        Path resDir = Paths.get(args[2]);
        // A missing AAR_DIR is not treated as an error: the tool returns at once and writes
        // nothing.
        if (!Files.isDirectory(aarDir)) {
            return;
        }
        List<Path> aars;
        try (Stream<Path> walk = Files.walk(aarDir)) {
            aars = walk.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Takes the folder two levels above the AAR, as in a Maven layout. For example,
            // .../widget/1.0/widget-1.0.aar gives "widget".
            String artifactId = aar.getParent().getParent().getFileName().toString();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        // The nested jar is read straight from the AAR's entry stream, so nothing
                        // is extracted to disk first.
                        try (InputStream in = zip.getInputStream(entry)) {
                            copyJar(in, classesDir);
                        }
                    } else if (name.startsWith("res/") && !entry.isDirectory()) {
                        copy(zip.getInputStream(entry), resDir.resolve(artifactId).resolve(name));
                    }
                }
            }
        }
    }

    private static void copyJar(InputStream jar, Path classesDir) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
            // Manifest and signature entries are skipped so that they do not land in the shared
            // class folder.
            if (!entry.isDirectory() && !entry.getName().startsWith("META-INF/")) {
                Files.createDirectories(classesDir.resolve(entry.getName()).getParent());
                // Files.copy stops at the end of the current entry, because ZipInputStream reports
                // end of stream there. The next getNextEntry call then moves on to the following
                // entry.
                Files.copy(in, classesDir.resolve(entry.getName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void copy(InputStream in, Path target) throws IOException {
        try (InputStream source = in) {
            Files.createDirectories(target.getParent());
            Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

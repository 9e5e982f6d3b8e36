// Build step (run by exec-maven-plugin in the initialize phase): expands the AAR dependencies that
// Maven lists but cannot put on a class path, compiles the resources with Debian's aapt, and makes
// the ad-settings stand-in's TLS key.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Prep {
    /**
     * Set once at the start of main; aars, expand and aapt all resolve their paths against them,
     * so none of them can run before main does.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<String> main = aars("aar-compile.txt");
        List<String> test = aars("aar-test.txt");
        // An AAR on both lists is dropped from the test list, so it is expanded only into classes;
        // for example main {a, b} and test {b, c} leave test as {c}.
        test.removeAll(main);
        List<String> res = new ArrayList<>(), pkgs = new ArrayList<>();
        for (String aar : main) {
            Path dir = expand(aar, target.resolve("classes"));
            Path rtxt = dir.resolve("R.txt");
            // Only an AAR with a non-empty R.txt gets an R class: its manifest package goes to
            // --extra-packages, and its res directory, when present, becomes an extra -S input.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8"));
                // The find result is not checked, so a manifest with no package attribute makes
                // group throw IllegalStateException.
                m.find();
                pkgs.add(m.group(1));
                if (Files.isDirectory(dir.resolve("res"))) res.add(dir.resolve("res").toString());
            }
        }
        // Test-only AARs get their classes expanded but add nothing to the resource compile.
        for (String aar : test) expand(aar, target.resolve("test-classes"));
        aapt(res, pkgs);
        Path keys = target.resolve("adserver.p12");
        // Made only when absent, so later builds keep the same key until target is cleaned.
        if (!Files.exists(keys)) {
            // The ad-settings stand-in's TLS key for adserver.example; the pom's argLine has the
            // tests serve and trust it.
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "adserver", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=adserver.example", "-ext", "SAN=dns:adserver.example",
                    "-keystore", keys.toString(), "-storepass", "adserver").inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        // Robolectric reads this file from the test class path to find the merged manifest and the
        // resource package that aapt writes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_")));
    }

    static List<String> aars(String file) throws IOException {
        List<String> list = new ArrayList<>();
        // trim drops the trailing newline and each path-separated entry is one artifact; an empty
        // file yields one empty string, which is dropped because it doesn't end in .aar.
        for (String s : new String(Files.readAllBytes(target.resolve(file)), "UTF-8").trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) list.add(s);
        }
        return list;
    }

    /** Unzips the AAR beside the build, then its classes.jar and libs/*.jar into classes. */
    static Path expand(String aar, Path classes) throws IOException {
        Path file = Paths.get(aar);
        // the group's last part keeps android.arch.core:runtime and lifecycle:runtime apart
        Path dir = target.resolve("aar").resolve(file.getParent().getParent().getParent().getFileName() + "-" + file.getFileName());
        unzip(Paths.get(aar), dir);
        // Every jar is unpacked into the same class directory in turn, so a later jar's class
        // overwrites an earlier one of the same name.
        unzip(dir.resolve("classes.jar"), classes);
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> jars = Files.newDirectoryStream(libs, "*.jar")) {
                for (Path jar : jars) unzip(jar, classes);
            }
        }
        return dir;
    }

    static void unzip(Path zip, Path into) throws IOException {
        if (!Files.exists(zip)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                // Directory entries are skipped because createDirectories makes parents on demand;
                // META-INF is skipped so no jar's manifest or service files land among the
                // classes.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void aapt(List<String> res, List<String> pkgs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        if (Files.exists(gen)) {
            try (java.util.stream.Stream<Path> walk = Files.walk(gen)) {
                // Reverse order visits children before their parents, so each directory is empty
                // when deleted and no R source from an earlier run remains.
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (String r : res) cmd.addAll(Arrays.asList("-S", r));
        // -m with -J writes R sources into package directories under gen, -F writes the compiled
        // resources, and --extra-packages gives each library package its own R class.
        cmd.addAll(Arrays.asList("-A", "src/main/assets",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-m",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", pkgs)));
        // Running in base lets the relative src paths in the command resolve.
        Process p = new ProcessBuilder(cmd).directory(base.toFile()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }
}

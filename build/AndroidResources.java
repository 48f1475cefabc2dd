import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) as a single-file Java
 * program: java build/AndroidResources.java key=value ...
 *
 * 0. makes a copy of kotlin-android-extensions that kotlin-maven-plugin can load (see
 *    patchAndroidExtensions);
 * 1. unpacks every AAR named in the lists written by dependency:build-classpath, and rewrites the
 *    few aapt2-only forms of their res/ that aapt 1 rejects (fixValues);
 * 2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
 *    target/test-classes (AARs only the tests use), so both compilers and Surefire see them;
 *    classes of non-AndroidX AARs get support-library names renamed (jetifier table);
 * 3. merges the library manifests into the app manifest;
 * 4. links app res + AAR res with aapt 1 against framework-res.apk into resources.ap_ and the
 *    app's R.java, then writes an R.java for every AAR package from its R.txt;
 * 5. writes com/android/tools/test_config.properties for Robolectric (binary resources).
 *
 * Arguments: package, manifest, res, assets, mainAars, testAars, out, classes, testClasses, gen,
 * jetifier, kotlinPlugin, kotlinPluginOut, and optionally aapt (default "aapt") and framework
 * (default /usr/share/android-framework-res/framework-res.apk).
 */
public class AndroidResources {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String s : argv) {
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    if (a.containsKey("kotlinPlugin")) {
      patchAndroidExtensions(Paths.get(a.get("kotlinPlugin")), Paths.get(a.get("kotlinPluginOut")));
    }
    if (a.containsKey("staged")) stage(a.get("sources"), Paths.get(a.get("excluded")), Paths.get(a.get("staged")));
    String pkg = a.get("package");
    Path out = Paths.get(a.get("out"));
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    Path gen = Paths.get(a.get("gen"));
    Path appManifest = Paths.get(a.get("manifest"));
    Path appRes = Paths.get(a.get("res"));
    Path appAssets = Paths.get(a.getOrDefault("assets", "src/main/assets"));
    String aapt = a.getOrDefault("aapt", "aapt");
    String framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");

    if (a.containsKey("jetifier") && Files.exists(Paths.get(a.get("jetifier")))) {
      List<String[]> m = new ArrayList<>();
      for (String line : Files.readAllLines(Paths.get(a.get("jetifier")))) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) continue;
        String[] kv = line.split("\\s*=\\s*", 2);
        m.add(new String[] {kv[0], kv[1]});
      }
      m.sort((x, y) -> y[0].length() - x[0].length());
      jetifier = m.toArray(new String[0][]);
    }
    List<Path> mainAars = readList(Paths.get(a.get("mainAars")));
    List<Path> allAars = readList(Paths.get(a.get("testAars")));
    Set<Path> mainSet = new HashSet<>(mainAars);

    Files.createDirectories(out);
    Path unpacked = out.resolve("aar");
    List<Lib> libs = new ArrayList<>();
    for (Path aar : allAars) {
      Lib lib = new Lib();
      lib.aar = aar;
      lib.main = mainSet.contains(aar);
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      lib.dir = unpacked.resolve(name);
      Path stamp = lib.dir.resolve(".unpacked");
      Path target = lib.main ? classes : testClasses;
      Path marker = target.resolve(".aar-" + name);
      boolean fresh = !Files.exists(stamp)
          || Files.getLastModifiedTime(stamp).toMillis() < Files.getLastModifiedTime(aar).toMillis();
      if (fresh) {
        deleteTree(lib.dir);
        unzip(aar, lib.dir, null);
        fixValues(lib.dir.resolve("res"));
        Files.write(stamp, new byte[0]);
      }
      if (fresh || !Files.exists(marker)) {
        // classes.jar and libs/*.jar hold the library's code: put it where javac, kotlinc and
        // Surefire already look. Like Gradle's Jetifier, rename support-library references only in
        // non-AndroidX AARs (androidx.media and core keep some android.support.v4 classes on purpose).
        String repoPath = aar.toString().replace(File.separatorChar, '/');
        jetifyThis = !(repoPath.contains("/androidx/") || repoPath.contains("/com/google/android/material/"));
        List<Path> jars = new ArrayList<>();
        if (Files.exists(lib.dir.resolve("classes.jar"))) jars.add(lib.dir.resolve("classes.jar"));
        if (Files.isDirectory(lib.dir.resolve("libs"))) {
          try (DirectoryStream<Path> ds = Files.newDirectoryStream(lib.dir.resolve("libs"), "*.jar")) {
            for (Path j : ds) jars.add(j);
          }
        }
        for (Path j : jars) unzip(j, target, "META-INF/MANIFEST.MF");
        Files.createDirectories(target);
        Files.write(marker, new byte[0]);
      }
      Path m = lib.dir.resolve("AndroidManifest.xml");
      if (Files.exists(m)) {
        lib.manifest = parse(m);
        lib.pkg = lib.manifest.getDocumentElement().getAttribute("package");
      }
      libs.add(lib);
    }

    // plain jars built on the old support library (e.g. Glide 3): their classes go to target/classes, jetified
    if (a.containsKey("jars") && Files.isDirectory(Paths.get(a.get("jars")))) {
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get(a.get("jars")), "*.jar")) {
        for (Path j : ds) {
          Path marker = classes.resolve(".jar-" + j.getFileName());
          if (Files.exists(marker)) continue;
          jetifyThis = true;
          unzip(j, classes, "META-INF/MANIFEST.MF");
          Files.write(marker, new byte[0]);
        }
      }
    }

    // ---- manifest merge (library <application> children and <uses-permission> into the app's)
    Document app = parse(appManifest);
    Element appRoot = app.getDocumentElement();
    Element application = firstChild(appRoot, "application");
    if (application == null) {
      application = app.createElement("application");
      appRoot.appendChild(application);
    }
    Set<String> perms = new HashSet<>();
    for (Element e : children(appRoot, "uses-permission")) perms.add(e.getAttributeNS(ANDROID_NS, "name"));
    for (Lib lib : libs) {
      if (lib.manifest == null || !lib.main) continue;
      Element root = lib.manifest.getDocumentElement();
      for (Element e : children(root, "uses-permission")) {
        String n = e.getAttributeNS(ANDROID_NS, "name");
        if (perms.add(n)) appRoot.insertBefore(app.importNode(e, true), application);
      }
      Element libApp = firstChild(root, "application");
      if (libApp == null) continue;
      for (Element e : children(libApp, null)) {
        Element copy = (Element) app.importNode(e, true);
        String n = copy.getAttributeNS(ANDROID_NS, "name");
        if (n.startsWith(".")) copy.setAttributeNS(ANDROID_NS, "android:name", lib.pkg + n);
        n = copy.getAttributeNS(ANDROID_NS, "name");
        Element existing = null;
        for (Element x : children(application, copy.getTagName())) {
          if (x.getAttributeNS(ANDROID_NS, "name").equals(n)) existing = x;
        }
        if (existing == null) {
          application.appendChild(copy);
        } else {
          // same component from two libraries (androidx.startup's InitializationProvider):
          // keep one element and collect the <meta-data> of both.
          for (Element md : children(copy, "meta-data")) {
            boolean have = false;
            for (Element x : children(existing, "meta-data")) {
              if (x.getAttributeNS(ANDROID_NS, "name").equals(md.getAttributeNS(ANDROID_NS, "name"))) have = true;
            }
            if (!have) existing.appendChild(md);
          }
        }
      }
    }
    // tools:node="remove" in the app manifest drops the library element of that name (as Gradle's merger does)
    Set<String> removed = new HashSet<>();
    for (Element e : all(appRoot)) {
      if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node")) && !e.getAttributeNS(ANDROID_NS, "name").isEmpty()) removed.add(e.getAttributeNS(ANDROID_NS, "name"));
    }
    for (Element e : all(appRoot)) {
      if (removed.contains(e.getAttributeNS(ANDROID_NS, "name")) && e.getParentNode() != null) e.getParentNode().removeChild(e);
    }
    stripTools(appRoot);
    stripBlank(appRoot);
    Path mergedManifest = out.resolve("AndroidManifest.xml");
    String text = toString(app).replace("${applicationId}", pkg);
    Files.write(mergedManifest, text.getBytes("UTF-8"));

    // ---- aapt 1
    Files.createDirectories(gen);
    Path apk = out.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", mergedManifest.toString(), "-I", framework,
        "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", out.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    LinkedHashSet<String> extra = new LinkedHashSet<>();
    for (Lib lib : libs) {
      if (!lib.main) continue;
      Path r = lib.dir.resolve("res");
      if (Files.isDirectory(r) && hasFiles(r)) { cmd.add("-S"); cmd.add(r.toString()); }
      if (lib.pkg != null && !lib.pkg.isEmpty() && !lib.pkg.equals(pkg)) extra.add(lib.pkg);
    }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    Files.write(out.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes("UTF-8"));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), "UTF-8");
    int rc = p.waitFor();
    Files.write(out.resolve("aapt.log"), log.getBytes("UTF-8"));
    if (rc != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed (" + rc + "), command in " + out.resolve("aapt-command.txt"));
    }

    // ---- R.java of each library package, with the ids of the app's table. Like the Android Gradle
    // plugin, each library's R holds only the symbols of its own R.txt (aapt's --extra-packages would
    // copy the whole app R into every package: 42 copies, 83 MB of source).
    Map<String, String> table = new HashMap<>();
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) table.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();
    for (Lib lib : libs) {
      if (!lib.main || lib.pkg == null || lib.pkg.isEmpty() || lib.pkg.equals(pkg)) continue;
      Path rtxt = lib.dir.resolve("R.txt");
      TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
      List<String> lines = Files.exists(rtxt) ? Files.readAllLines(rtxt) : new ArrayList<>(table.keySet());
      for (String line : lines) {
        String[] f = line.trim().split(" ");
        String type = f.length >= 3 ? f[1] : f[0], name = f.length >= 3 ? f[2] : f[1];
        types.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
      }
    }
    int missing = 0;
    for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPkg.entrySet()) {
      StringBuilder j = new StringBuilder("/* Written by build/AndroidResources.java from the AAR's R.txt and the app's resource table. */\n");
      j.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
        j.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String name : t.getValue()) {
          String v = table.get(t.getKey() + " " + name);
          if (v == null) { missing++; continue; }
          String[] tv = v.split(" ", 2);
          j.append("    public static final ").append(tv[0]).append(' ').append(name).append(" = ").append(tv[1]).append(";\n");
        }
        j.append("  }\n");
      }
      j.append("}\n");
      Path rj = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(rj.getParent());
      Files.write(rj, j.toString().getBytes("UTF-8"));
    }
    // the code imports the app's R under a second package name as well: same table, same ids
    String appR = new String(Files.readAllBytes(gen.resolve(pkg.replace('.', '/')).resolve("R.java")), "UTF-8");
    for (String other : a.getOrDefault("rPackages", "").split(",")) {
      if (other.isEmpty()) continue;
      Path rj = gen.resolve(other.replace('.', '/')).resolve("R.java");
      Files.createDirectories(rj.getParent());
      Files.write(rj, appR.replaceFirst("package " + java.util.regex.Pattern.quote(pkg) + ";", "package " + other + ";").getBytes("UTF-8"));
    }
    if (missing > 0) System.out.println("[android-resources] " + missing + " library R.txt symbols not in the linked table (left out)");

    // ---- Robolectric binary-resources configuration
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", mergedManifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    if (Files.isDirectory(appAssets)) props.setProperty("android_merged_assets", appAssets.toAbsolutePath().toString());
    props.setProperty("android_custom_package", pkg);
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    try (OutputStream os = Files.newOutputStream(cfg)) { props.store(os, "written by build/AndroidResources.java"); }
    System.out.println("[android-resources] " + libs.size() + " AARs, " + byPkg.size() + " library R classes, "
        + (System.currentTimeMillis() - t0) + " ms");
  }

  /**
   * Makes kotlin-android-extensions usable by kotlin-maven-plugin:
   * - the published jar is built for kotlin-compiler-embeddable (com.intellij relocated to
   *   org.jetbrains.kotlin.com.intellij) while kotlin-maven-plugin runs the plain kotlin-compiler:
   *   rename those references back in every class's constant pool;
   * - from 1.8 on it still carries the whole synthetic-views plugin, but its registrar first calls
   *   AndroidComponentRegistrar.Companion.reportRemovedError(configuration), which fails the
   *   compilation: that one call (getstatic Companion; aload_2; invokevirtual: 7 bytes, stack
   *   effect 0) becomes nop.
   */
  static void patchAndroidExtensions(Path in, Path out) throws IOException {
    if (Files.exists(out) && Files.getLastModifiedTime(out).toMillis() >= Files.getLastModifiedTime(in).toMillis()) return;
    String cls = "org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar.class";
    Files.createDirectories(out.getParent());
    boolean patched = false;
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
         ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        byte[] b = zin.readAllBytes();
        if (e.getName().endsWith(".class")) b = relocate(b, "org/jetbrains/kotlin/com/intellij/", "com/intellij/");
        if (e.getName().equals(cls)) {
          int ref = methodRef(b, "reportRemovedError");
          for (int i = 0; ref > 0 && i + 7 <= b.length; i++) {
            if ((b[i] & 0xff) == 0xb2 && b[i + 3] == 0x2c && (b[i + 4] & 0xff) == 0xb6
                && (((b[i + 5] & 0xff) << 8) | (b[i + 6] & 0xff)) == ref) {
              for (int k = 0; k < 7; k++) b[i + k] = 0;
              patched = true;
              break;
            }
          }
        }
        zout.putNextEntry(new ZipEntry(e.getName()));
        zout.write(b);
        zout.closeEntry();
      }
    }
    if (!patched) System.out.println("[android-resources] no reportRemovedError call in " + in + " (left as it is)");
  }

  /** Rewrites every CONSTANT_Utf8 of a class file, replacing {@code from} with {@code to}. */
  static byte[] relocate(byte[] b, String from, String to) throws IOException {
    return relocate(b, new String[][] {{from, to}});
  }

  /** Rewrites every CONSTANT_Utf8 of a class file with the (from, to) prefix pairs, first match wins. */
  static byte[] relocate(byte[] b, String[][] map) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int n = in.readUnsignedShort();
    out.writeShort(n);
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: out.writeUTF(rename(in.readUTF(), map)); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        default: throw new IllegalStateException("constant pool tag " + tag);
      }
    }
    in.transferTo(out);
    out.flush();
    return bos.toByteArray();
  }

  static String rename(String s, String[][] map) {
    StringBuilder sb = new StringBuilder();
    int i = 0;
    outer:
    while (i < s.length()) {
      for (String[] m : map) {
        if (s.startsWith(m[0], i)) { sb.append(m[1]); i += m[0].length(); continue outer; }
      }
      sb.append(s.charAt(i++));
    }
    return sb.toString();
  }

  /** Constant-pool index of the Methodref whose name is {@code name}, or -1. */
  static int methodRef(byte[] b, String name) {
    java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b);
    bb.position(8);
    int n = bb.getShort() & 0xffff;
    String[] utf = new String[n];
    int[] natName = new int[n], refNat = new int[n];
    boolean[] isMethodRef = new boolean[n];
    for (int i = 1; i < n; i++) {
      int tag = bb.get() & 0xff;
      switch (tag) {
        case 1: { int len = bb.getShort() & 0xffff; byte[] s = new byte[len]; bb.get(s);
                  utf[i] = new String(s, java.nio.charset.StandardCharsets.UTF_8); break; }
        case 7: case 8: case 16: case 19: case 20: bb.getShort(); break;
        case 15: bb.get(); bb.getShort(); break;
        case 3: case 4: bb.getInt(); break;
        case 5: case 6: bb.getLong(); i++; break;
        case 12: natName[i] = bb.getShort() & 0xffff; bb.getShort(); break;
        case 9: case 10: case 11: case 17: case 18:
          bb.getShort(); refNat[i] = bb.getShort() & 0xffff; isMethodRef[i] = tag == 10; break;
        default: throw new IllegalStateException("constant pool tag " + tag);
      }
    }
    for (int i = 1; i < n; i++) {
      if (isMethodRef[i] && name.equals(utf[natName[refNat[i]]])) return i;
    }
    return -1;
  }

  /**
   * Copies the source roots (path-separated) into one staged folder, leaving out every file whose
   * path below its root starts with a line of the excluded list: kotlin-maven-plugin has no excludes.
   */
  static void stage(String roots, Path excludedList, Path staged) throws IOException {
    List<String> excluded = new ArrayList<>();
    if (Files.exists(excludedList)) {
      for (String line : Files.readAllLines(excludedList)) {
        line = line.trim();
        if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
      }
    }
    deleteTree(staged);
    int n = 0;
    for (String r : roots.split(File.pathSeparator)) {
      Path root = Paths.get(r);
      if (!Files.isDirectory(root)) continue;
      List<Path> files = new ArrayList<>();
      try (java.util.stream.Stream<Path> s = Files.walk(root)) { s.filter(Files::isRegularFile).forEach(files::add); }
      for (Path f : files) {
        String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
        boolean skip = false;
        for (String x : excluded) if (rel.startsWith(x)) { skip = true; break; }
        if (skip) continue;
        Path t = staged.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
        n++;
      }
    }
    System.out.println("[android-resources] staged " + n + " source files (" + excluded.size() + " exclusions)");
  }

  static class Lib { Path aar, dir; boolean main; Document manifest; String pkg; }

  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    if (!Files.exists(f)) return r;
    String s = new String(Files.readAllBytes(f), "UTF-8").trim();
    if (s.isEmpty()) return r;
    for (String x : s.split(File.pathSeparator)) r.add(Paths.get(x.trim()));
    return r;
  }

  /**
   * AARs are built for aapt2; aapt 1 rejects a few of its forms in values files. Rewrite them:
   * <id name="x"/> becomes <item type="id" name="x"/>, and format="..." is dropped from an
   * <attr name="android:..."> inside a declare-styleable (aapt 1 takes it for a second definition).
   */
  static void fixValues(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> files = new ArrayList<>();
    try (java.util.stream.Stream<Path> s = Files.walk(res)) {
      s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .forEach(files::add);
    }
    java.util.regex.Pattern idTag = java.util.regex.Pattern.compile("<id(\\s[^>]*?)/>");
    java.util.regex.Pattern attrTag = java.util.regex.Pattern.compile("<attr\\s[^>]*>");
    // aapt 1 links one XML file at a time and knows an id only once some file has made it with
    // @+id: aapt2's forward references (@id/x before the @+id/x below it) fail. @+id is harmless.
    List<Path> xmls = new ArrayList<>();
    try (java.util.stream.Stream<Path> s = Files.walk(res)) {
      s.filter(p -> !p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .forEach(xmls::add);
    }
    for (Path f : xmls) {
      String x = new String(Files.readAllBytes(f), "UTF-8");
      String y = x.replace("\"@id/", "\"@+id/");
      if (!y.equals(x)) Files.write(f, y.getBytes("UTF-8"));
    }
    for (Path f : files) {
      String x = new String(Files.readAllBytes(f), "UTF-8");
      String y = idTag.matcher(x).replaceAll("<item type=\"id\"$1/>");
      java.util.regex.Matcher m = attrTag.matcher(y);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String tag = m.group();
        if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\sformat=\"[^\"]*\"", "");
        m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(tag));
      }
      m.appendTail(sb);
      y = sb.toString();
      if (!y.equals(x)) Files.write(f, y.getBytes("UTF-8"));
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (java.util.stream.Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  /** Old support-library names to AndroidX names (build/jetifier.txt), for AARs built before AndroidX. */
  static String[][] jetifier = new String[0][];
  static boolean jetifyThis;

  static void unzip(Path zip, Path dest, String skip) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        if (e.getName().equals(skip)) continue;
        String name = e.getName();
        boolean cls = name.endsWith(".class") && skip != null && jetifyThis && jetifier.length > 0;
        if (cls) name = rename(name, jetifier);
        Path p = dest.resolve(name).normalize();
        if (!p.startsWith(dest.normalize())) continue;
        if (e.isDirectory()) { Files.createDirectories(p); continue; }
        Files.createDirectories(p.getParent());
        if (cls) {
          byte[] b = zin.readAllBytes();
          if (new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) b = relocate(b, jetifier);
          Files.write(p, b);
        } else {
          Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (java.util.stream.Stream<Path> s = Files.walk(p)) {
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static Element firstChild(Element e, String tag) {
    List<Element> l = children(e, tag);
    return l.isEmpty() ? null : l.get(0);
  }

  /** Every element below e, at any depth. */
  static List<Element> all(Element e) {
    List<Element> r = new ArrayList<>();
    for (Element c : children(e, null)) { r.add(c); r.addAll(all(c)); }
    return r;
  }

  static List<Element> children(Element e, String tag) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) r.add((Element) n);
    }
    return r;
  }

  /** tools:* attributes steer Gradle's merger only; drop them and their namespace. */
  static void stripTools(Element e) {
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      if (TOOLS_NS.equals(x.getNamespaceURI()) || (x.getName().equals("xmlns:tools"))) e.removeAttributeNode(x);
    }
    for (Element c : children(e, null)) stripTools(c);
  }

  static void stripBlank(Node e) {
    for (Node n = e.getFirstChild(); n != null; ) {
      Node next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE && n.getTextContent().trim().isEmpty()) e.removeChild(n);
      else if (n.getNodeType() == Node.COMMENT_NODE) e.removeChild(n);
      else stripBlank(n);
      n = next;
    }
  }

  static String toString(Document d) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }
}

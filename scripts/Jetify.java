/*
 * Rewrites compiled classes under each directory given on the command line so that references to
 * Android Support Library classes point to their AndroidX replacements, overwriting each changed
 * .class file in place. MAP holds prefix pairs of internal names, which use slashes rather than
 * dots. An anonymous ASM Remapper applies the first matching prefix in MAP. For each class file, a
 * ClassReader feeds a ClassRemapper, which renames every type reference and passes it to a
 * ClassWriter. Files whose bytes never mention the support package are skipped.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step (what Android's Jetifier does): SmartRefreshLayout's served AARs are compiled against
 * the Android Support Library; this rewrites their class files in place so they name the AndroidX
 * classes the app ships. Usage: java -cp asm:asm-commons Jetify.java <folder of .class files>...
 */
public class Jetify {

    /**
     * Order matters because the remapper stops at the first prefix that matches.
     * "android/support/v4/view/ViewPager" must stay ahead of "android/support/v4/view/", or
     * ViewPager would become androidx/core/view/ViewPager.
     */
    private static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Only the matched prefix is replaced and the rest of the name is kept, so nested
                // classes follow their outer class. For example,
                // android/support/v7/widget/RecyclerView$Adapter becomes
                // androidx/recyclerview/widget/RecyclerView$Adapter.
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        for (String dir : args) {
            List<Path> classes;
            // Try-with-resources closes the directory stream from Files.walk. The paths are
            // collected into a list, so the walk has finished before any file is rewritten.
            try (Stream<Path> walk = Files.walk(Paths.get(dir))) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                byte[] in = Files.readAllBytes(file);
                // ISO-8859-1 turns each byte into exactly one char, so this is a plain byte search
                // for the package string in the class's UTF-8 constants.
                if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                ClassReader reader = new ClassReader(in);
                // With flags 0, the writer keeps the max stack, max locals and stack map frames as
                // the reader delivers them, renamed by the remapper. No class hierarchy has to be
                // loaded to recompute them.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}

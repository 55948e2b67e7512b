// Rewrites Support Library references (android.support.*) in the given AARs to AndroidX, in place,
// with the served jetifier-processor. Run: java -cp "target/jetifier/*" tools/Jetify.java a.aar ...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, null, null);
        for (String path : args) {
            File aar = new File(path);
            File out = new File(aar.getParentFile(), aar.getName() + ".jetified");
            processor.transform(Collections.singleton(new FileMapping(aar, out)), false);
            // no output: nothing in this AAR needed rewriting
            if (out.exists()) {
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

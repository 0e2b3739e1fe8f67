package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The sensitive-word check over stubserver/sensitive_words.txt: a prompt is lower-cased and cut
 * into words; a listed word or phrase that appears as whole words matches. Hard words flag every
 * prompt, soft words only when the request is not VIP.
 */
final class SensitiveWords {

    private final List<String> hard = new ArrayList<>();
    private final List<String> soft = new ArrayList<>();

    static SensitiveWords load() {
        SensitiveWords words = new SensitiveWords();
        try (InputStream in = SensitiveWords.class.getResourceAsStream("/stubserver/sensitive_words.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            List<String> section = null;
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.equals("[hard]")) section = words.hard;
                else if (line.equals("[soft]")) section = words.soft;
                else if (section != null) section.add(normalize(line));
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stubserver/sensitive_words.txt is missing", e);
        }
        return words;
    }

    /** The listed words found in content, soft ones left out for VIP. */
    List<String> matches(String content, boolean vip) {
        String text = " " + normalize(content) + " ";
        Set<String> found = new LinkedHashSet<>();
        for (String word : hard) if (text.contains(" " + word + " ")) found.add(word);
        if (!vip) for (String word : soft) if (text.contains(" " + word + " ")) found.add(word);
        return new ArrayList<>(found);
    }

    private static String normalize(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }
}

package renrenex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;

public class RenreNex implements ModInitializer {
    public static ModConfig CONFIG = new ModConfig();

    /**
     * Reads config/renrenex.json, or writes it with the defaults when it is missing; keys left out of
     * the file keep their defaults.
     */
    @Override
    public void onInitialize() {
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        Path file = Path.of("config", "renrenex.json");
        try {
            if (Files.exists(file)) {
                CONFIG = gson.fromJson(Files.readString(file), ModConfig.class);
            } else {
                CONFIG = new ModConfig();
                // Creates the config folder on a first run; the path is relative to the working
                // directory.
                Files.createDirectories(file.getParent());
                Files.writeString(file, gson.toJson(CONFIG));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

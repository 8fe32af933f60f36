package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for Fabric Loader's Knot: boots Mixin, adds the mixin configs and calls the main entrypoints
 * that fabric.mod.json names, then starts the game with its classes passed through the Mixin
 * transformer. Arguments: those of the game.
 */
public final class Launcher {
    private static ClassLoader gameLoader;

    public static void main(String[] args) throws Exception {
        boot();
        gameLoader.loadClass("net.minecraft.Game").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Once a JVM, as Mixin boots once. */
    public static synchronized void boot() throws Exception {
        if (gameLoader != null) {
            return;
        }
        ClassLoader parent = Launcher.class.getClassLoader();
        System.setProperty("mixin.service", LauncherService.class.getName());
        MixinBootstrap.init();
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(parent.getResourceAsStream("fabric.mod.json")))
                .getAsJsonObject();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LauncherService) MixinService.getService()).transformerFactory()
                .createTransformer();
        // Entrypoints load through the parent loader, so they skip the Mixin transformer, unlike
        // Fabric Loader, where mod classes load through its transforming class loader.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) parent.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        gameLoader = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only net.minecraft and renrenex.mixin classes pass through Mixin here, whereas
                // Knot transforms mod classes too.
                if (!name.startsWith("net.minecraft.") && !name.startsWith("renrenex.mixin.")) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try {
                        byte[] bytes = transformer.transformClassBytes(name, name, LauncherService.classBytes(name));
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
    }
}

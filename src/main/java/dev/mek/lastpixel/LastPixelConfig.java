/*
 * JSON-backed settings object whose public fields are filled by Gson and edited in place by the
 * settings screen. load reads lastpixel.json from the loader's config directory, writing defaults
 * if it is missing; unreadable or empty content logs a warning and returns defaults without
 * touching the file. sanitize clamps the numeric fields and repairs the excluded-item set, and
 * save runs it before writing.
 */
package dev.mek.lastpixel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.mek.lastpixel.core.WearMath;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

public final class LastPixelConfig {
    private static final Gson JSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Field initializers are the defaults used for a fresh file, for keys absent from the JSON,
     * and for the fallback after a read error.
     */
    public boolean enabled=true, weapons=true, tools=true, armor=true, elytra=true, otherPlayers=true, otherEntities=true, guiItems=false, groundItems=true;
    public float minimumScale=.25f, intensity=1f, curve=.8f, transitionSeconds=.08f;
    /**
     * Holds item registry ids as strings, compared against BuiltInRegistries.ITEM keys when
     * scaling.
     */
    public Set<String> excludedItems = new HashSet<>();
    private static Path path(){return FabricLoader.getInstance().getConfigDir().resolve("lastpixel.json");}
    public void sanitize(){
        // Each call passes the field's lower and upper bound followed by the same default as its
        // initializer, for example curve with 0.1, 5 and 0.8.
        minimumScale=(float)WearMath.finiteClamp(minimumScale,.05,1,.25); intensity=(float)WearMath.finiteClamp(intensity,0,1,1); curve=(float)WearMath.finiteClamp(curve,.1,5,.8); transitionSeconds=(float)WearMath.finiteClamp(transitionSeconds,0,.3,.08);
        // JSON can set the set to null or include null entries; both are repaired so later lookups
        // and adds work.
        if(excludedItems==null)excludedItems=new HashSet<>(); excludedItems.remove(null);
    }
    public static LastPixelConfig load(){
        Path p=path();
        // A missing file is written with defaults so there is a file to edit; save's result is
        // ignored here.
        if(!Files.exists(p)){LastPixelConfig result=new LastPixelConfig(); result.save(); return result;}
        // Gson returns null for an empty file, which is turned into an IOException so it takes the
        // same default-returning path; sanitize clamps hand-edited values.
        try(BufferedReader r=Files.newBufferedReader(p,StandardCharsets.UTF_8)){LastPixelConfig result=JSON.fromJson(r,LastPixelConfig.class); if(result==null)throw new IOException("Empty configuration"); result.sanitize(); return result;}
        catch(IOException|RuntimeException e){LoggerFactory.getLogger("lastpixel").warn("Could not read lastpixel.json; using defaults. Original file preserved.",e); return new LastPixelConfig();}
    }
    // Writes to a temporary file first, then moves it over the real one
    public boolean save(){sanitize(); try{Path p=path(); Files.createDirectories(p.getParent()); Path t=p.resolveSibling("lastpixel.json.tmp"); Files.writeString(t,JSON.toJson(this)+System.lineSeparator(),StandardCharsets.UTF_8); try{Files.move(t,p,StandardCopyOption.REPLACE_EXISTING,StandardCopyOption.ATOMIC_MOVE);}catch(AtomicMoveNotSupportedException a){Files.move(t,p,StandardCopyOption.REPLACE_EXISTING);} return true;}catch(IOException e){LoggerFactory.getLogger("lastpixel").warn("Could not save lastpixel.json",e);return false;}}
}

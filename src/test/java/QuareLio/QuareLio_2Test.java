/*
 * Drives the plug-in end to end: each test feeds console lines to a new stub Server and asserts on
 * the text it prints. The helper has swaps System.out for a buffer while the server runs, restores
 * it, then checks that each expected fragment occurs in the output. A test that calls has twice
 * reuses one temporary plugins folder, so the second run loads the config.yml the first run saved,
 * which is how persistence across a restart is checked.
 */
package QuareLio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuareLio_2Test {
    /**
     * JUnit gives each test method a fresh folder, shared by every has call within that test.
     */
    @TempDir
    File plugins;

    // Runs console lines (split at ';') on a server; checks its output.
    private void has(String lines, String... parts) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Each ';' becomes a line break; end of input stops the server loop, which then calls
            // onDisable.
            new Server().run(new BufferedReader(new StringReader(lines.replace(';', '\n'))), plugins);
        } finally {
            System.setOut(out);
        }
        // Only containment is checked, not order, unless one expected fragment itself spans
        // several lines.
        for (String part : parts) assertTrue(printed.toString().contains(part), part + " not in:\n" + printed);
    }

    @Test
    void pingAndPong() throws Exception {
        // /PONG shows that labels are lowercased before lookup; /nope is not in plugin.yml, so the
        // stub server answers it without the plug-in.
        has("join bob;bob /ping;bob /PONG;/ping;bob /nope", "[bob] §aPong!", "[bob] §aPing!",
                "Only Players can use the /ping command!", "[CONSOLE] /ping", "[bob] Unknown command.");
    }

    @Test
    void heal() throws Exception {
        // Only op al is restored to 20 health and 20 food; bob keeps the 5 and 3 that hurt set.
        has("join bob;join al op;hurt bob 5 3;hurt al 4 2;bob /heal;al /heal;/heal;show bob;show al",
                "bob health=5.0 food=3", "al health=20.0 food=20", "Only Players can use the /heal command!");
        has("join bob;join al;hurt bob 5 3;/heal bob;show bob;al /heal a b;al /heal zed", "healed by CONSOLE.", "Correct usage: /heal", "[CONSOLE] §cYou successfully healed bob.",
                "bob health=20.0 food=20", "[al] §cThis player cannot be found on this server.", "[al] /heal [player]");
    }

    @Test
    void fly() throws Exception {
        has("join bob;bob /fly;show bob", "[bob] /fly", "flight=false");
        has("join al op;al /fly;show al;al /fly;show al", "Enabled your flymode.", "flight=true", "Disabled your flymode.", "flight=false");
    }

    @Test
    void locate() throws Exception {
        // AL still finds al, since player lookup ignores case.
        has("join bob;join al;move al 1 2 3;bob /locate AL;bob /locate a b;bob /locate zed",
                "AL is at the coordinates: §aLocation{world=world,x=1.0,y=2.0,z=3.0}\n" + "[bob] /locate <player>\n".repeat(2));
    }

    @Test
    void flySpeed() throws Exception {
        has("join bob;bob /flyspeed 5;show bob", "speed to 0.5.", "flySpeed=0.5");
        // The trailing space stops flySpeed=0.1 from matching a longer value such as 0.15.
        has("join bob;bob /flyspeed abc;bob /flyspeed 20;bob /flyspeed;show bob", "[bob] /flyspeed <speed>\n".repeat(3), "flySpeed=0.1 ");
        has("join bob;bob /flyspeed 5;bob /flyspeeddefault;show bob", "speed to default.", "flySpeed=0.1 ");
    }

    @Test
    void potionEffects() throws Exception {
        has("join bob;bob /fireResistance;bob /vanish;bob /fish;bob /nightvision;show bob",
                "effects=[FIRE_RESISTANCE 600 2, INVISIBILITY 600 1, WATER_BREATHING 600 2, NIGHT_VISION 600 2]");
    }

    @Test
    void shopKeptAcrossRestart() throws Exception {
        has("join bob;bob /shop;move bob 10 70 -5;bob /setshop", "Shop Location is not set.", "Saved Shop Location.");
        has("join al;al /shop;show al", "Teleported you to shop.", "Location{world=world,x=10.0,y=70.0,z=-5.0}");
    }

    @Test
    void spawnKeptAcrossRestart() throws Exception {
        has("join bob;bob /spawn;move bob 1 65 2;bob /setspawn", "Spawn Location is not set.", "Saved Spawn Location.");
        assertTrue(new File(plugins, "QuareLio/config.yml").isFile());
        has("join al;al /spawn;show al", "Teleported you to spawn.", "Location{world=world,x=1.0,y=65.0,z=2.0}");
    }
}

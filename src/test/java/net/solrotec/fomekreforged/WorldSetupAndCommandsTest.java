/*
 * Checks what joining a world sets up on disk and how the superpower and multiverse commands
 * answer. Joining must write fomekhandler.json into the save with a world_uuid shared by the
 * server and client map variables. It must also create power and ability files under
 * tmp/fomekreforged/multiverse/<uuid>, then training files after a few ticks. The uuid and a
 * player's powers must survive a change of the world's LevelName. Commands go through
 * TestGame.chat, and its returned lines are compared as the replies.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerPlayer;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

class WorldSetupAndCommandsTest {
	private static String worldUUID(Minecraft mc) {
		// Read through the server player's level; the setup test compares it with mc.f_91073_'s
		// copy separately.
		return FomekreforgedModVariables.MapVariables.get(TestGame.serverPlayer(mc).m_9236_()).worldUUID;
	}

	private static Path branch(Minecraft mc) {
		// The branch folder is keyed by the uuid, so the rename test expects the same folder after
		// rejoining.
		return TestGame.ROOT.resolve("tmp/fomekreforged/multiverse/" + worldUUID(mc));
	}

	@Test
	void joiningSetsUpHandlerPowerFilesAndTimer() throws Exception {
		Minecraft mc = TestGame.join("setup");
		Path handler = TestGame.ROOT.resolve("game/saves/setup/fomekhandler.json");
		// Parsed from the handler file on disk; the in-game values on both sides must equal it.
		String uuid = JsonParser.parseString(Files.readString(handler)).getAsJsonObject().get("world_uuid").getAsString();
		assertEquals(uuid, worldUUID(mc));
		assertEquals(uuid, FomekreforgedModVariables.MapVariables.get(mc.f_91073_).worldUUID);
		assertTrue(Files.exists(branch(mc).resolve("data/superpowers/demon_beast.json")));
		assertTrue(Files.exists(branch(mc).resolve("data/abilities/open_multiversal_device.json")));
		assertEquals("fomekreforged:multiversal_device", FomekreforgedModVariables.powerWithProviders.m_128469_("multiversal_device").m_128461_("item"));
		mc.runTicks(10);
		// Training files are checked only after 10 ticks, while the power and ability files are
		// checked straight after joining.
		assertTrue(Files.exists(branch(mc).resolve("training/combat.json")));

		TestGame.chat(mc, "superpower @s add demon_beast");
		// Kept from before the quit, so that its m_20149_ can name the playerdata file after the
		// rejoin.
		ServerPlayer player = TestGame.serverPlayer(mc);
		// Renaming the world in the game changes the LevelName in its level.dat, not its folder.
		mc.quit();
		Path levelDat = TestGame.ROOT.resolve("game/saves/setup/level.dat");
		CompoundTag root;
		try (InputStream in = Files.newInputStream(levelDat)) {
			root = NbtIo.m_128939_(in);
		}
		root.m_128469_("Data").m_128359_("LevelName", "My World");
		try (OutputStream out = Files.newOutputStream(levelDat)) {
			NbtIo.m_128947_(root, out);
		}
		mc = TestGame.join("setup");
		assertEquals(uuid, worldUUID(mc));
		// The power added before the rename must still be in the same branch's playerdata file.
		assertTrue(Files.readString(branch(mc).resolve("playerdata/" + player.m_20149_() + "_superpowers.json")).contains("demon_beast"));
	}

	@Test
	void superpowerListNamesTheGeneratedPowers() {
		Minecraft mc = TestGame.join("powerlist");
		List<String> lines = TestGame.chat(mc, "superpower list");
		assertEquals("Loaded superpower list:", lines.get(0));
		// Compared as a set after the header line, so the order the two powers are listed in is
		// not pinned.
		assertEquals(Set.of(" * multiversal_device", " * demon_beast"), Set.copyOf(lines.subList(1, lines.size())));
	}

	@Test
	void superpowerIsGivenListedAndTakenAndAnUnknownOneRefused() {
		Minecraft mc = TestGame.join("powers");
		FomekreforgedModVariables.PlayerVariables vars = TestGame.vars(TestGame.serverPlayer(mc));
		// Example: added as Demon_Beast, the power is stored and listed as demon_beast, so the
		// name given to add is matched without regard to case.
		assertEquals(List.of("Superpower added to the player!"), TestGame.chat(mc, "superpower @s add Demon_Beast"));
		assertEquals(10, vars.playerPowers.m_128469_("demon_beast").m_128469_("armor").m_128459_("amount"));
		assertEquals("Demon Beast", vars.currentPower.m_128461_("power_name"));
		// Read from mc.f_91074_'s variables, so the selected power must reach that copy as well.
		assertEquals("demon_beast", TestGame.vars(mc.f_91074_).selectedPowerGui);
		// Dev is the name the replies give the joined player, so naming it works like @s.
		assertEquals(List.of("Superpower list of Dev", " * demon_beast"), TestGame.chat(mc, "superpower Dev list"));

		// Removed through @p, so the command must take selectors other than @s.
		assertEquals(List.of("Superpower removed from the player!"), TestGame.chat(mc, "superpower @p remove demon_beast"));
		assertTrue(vars.playerPowers.m_128456_());
		assertTrue(vars.currentPower.m_128456_());
		assertEquals(List.of("Dev does not have any superpower yet!"), TestGame.chat(mc, "superpower @s list"));
		// A name with no player gives only the selector error, with no list.
		assertEquals(List.of("No entity was found"), TestGame.chat(mc, "superpower Nobody list"));

		assertEquals(List.of("Superpower not found!"), TestGame.chat(mc, "superpower @s add no_such_power"));
		// Still empty after the refusal, since the removal above cleared it.
		assertTrue(vars.playerPowers.m_128456_());
	}

	@Test
	void multiverseHelpAndListMarkTheCurrentEarth() throws Exception {
		Minecraft mc = TestGame.join("earths");
		List<String> help = TestGame.chat(mc, "multiverse");
		assertEquals(" Command Usage:", help.get(0));
		assertEquals(4, help.size());
		// Plain multiverse and multiverse help must give the same four lines.
		assertEquals(help, TestGame.chat(mc, "multiverse help"));
		// A fresh world lists only Earth-0, unmarked.
		assertEquals(List.of("Multiverse List:", " * Earth-0"), TestGame.chat(mc, "multiverse list"));

		Path handler = TestGame.ROOT.resolve("game/saves/earths/fomekhandler.json");
		JsonObject json = JsonParser.parseString(Files.readString(handler)).getAsJsonObject();
		// Example: world_id 3 in the handler plus backups named 0, 2 and 3 must give Earth-0, then
		// Earth-3 marked (CURENT), then Earth-2.
		json.addProperty("world_id", 3);
		Files.writeString(handler, json.toString());
		// Backups live under game/fomekreforged/backup/<uuid>/worlds, a different root from the
		// tmp branch folder.
		Path worlds = TestGame.ROOT.resolve("game/fomekreforged/backup/" + worldUUID(mc) + "/worlds");
		Files.createDirectories(worlds);
		for (String zip : new String[]{"0.zip", "2.zip", "3.zip"})
			Files.createFile(worlds.resolve(zip));
		// Rejoins so that the edited handler and the new backup files are picked up.
		mc = TestGame.join("earths");
		assertEquals(List.of("Multiverse List:", " * Earth-0", " * Earth-3 (CURENT)", " * Earth-2"), TestGame.chat(mc, "multiverse list"));
	}

	@Test
	void revokingAProviderPowerKeepsTheOthersAndTheTick() {
		Minecraft mc = TestGame.join("revoke");
		TestGame.chat(mc, "superpower @s add multiversal_device");
		TestGame.chat(mc, "superpower @s add demon_beast");
		// After ten ticks, multiversal_device, which powerWithProviders ties to an item in the
		// setup test, must be gone while demon_beast, added alongside it, stays.
		mc.runTicks(10);
		FomekreforgedModVariables.PlayerVariables vars = TestGame.vars(TestGame.serverPlayer(mc));
		assertFalse(vars.playerPowers.m_128441_("multiversal_device"));
		assertTrue(vars.playerPowers.m_128441_("demon_beast"));
	}
}

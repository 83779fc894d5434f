/*
 * Tells the client which mesh builder backs each of eight model layers. On the layer-definition
 * event, each model class's LAYER_LOCATION is paired with its createBodyLayer method. The game
 * calls those methods when it builds its layer set. Code that later bakes a model by one of these
 * locations finds its geometry only because the pair was registered here.
 */
package net.solrotec.fomekreforged.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.client.model.ModelKCRCape;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDevice;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceLeft;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceRight;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceSlim;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceSlimRight;
import net.solrotec.fomekreforged.client.model.ModelRiftManipulator;
import net.solrotec.fomekreforged.client.model.Modelcrusher_blades;

/**
 * Client-only and on the mod bus, where layer definition events are posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FomekreforgedModModels {
   @SubscribeEvent
   public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
      // Method references are passed rather than built layers, so no geometry is created until the
      // game asks for it.
      event.registerLayerDefinition(ModelKCRMultiversalDeviceLeft.LAYER_LOCATION, ModelKCRMultiversalDeviceLeft::createBodyLayer);
      event.registerLayerDefinition(Modelcrusher_blades.LAYER_LOCATION, Modelcrusher_blades::createBodyLayer);
      event.registerLayerDefinition(ModelKCRMultiversalDeviceRight.LAYER_LOCATION, ModelKCRMultiversalDeviceRight::createBodyLayer);
      event.registerLayerDefinition(ModelKCRMultiversalDeviceSlim.LAYER_LOCATION, ModelKCRMultiversalDeviceSlim::createBodyLayer);
      event.registerLayerDefinition(ModelKCRCape.LAYER_LOCATION, ModelKCRCape::createBodyLayer);
      event.registerLayerDefinition(ModelRiftManipulator.LAYER_LOCATION, ModelRiftManipulator::createBodyLayer);
      event.registerLayerDefinition(ModelKCRMultiversalDevice.LAYER_LOCATION, ModelKCRMultiversalDevice::createBodyLayer);
      event.registerLayerDefinition(ModelKCRMultiversalDeviceSlimRight.LAYER_LOCATION, ModelKCRMultiversalDeviceSlimRight::createBodyLayer);
   }
}

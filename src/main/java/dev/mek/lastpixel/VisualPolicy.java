/*
 * Decides how large an item is drawn based on its wear and the configuration. itemScale is the
 * per-render entry point: it returns full scale for projectile or disallowed owners, disabled GUI
 * or ground contexts, and a fishing rod held while cast. It then picks the elytra, armor, weapon
 * or tool toggle and calls stackScale, which eases toward rawStackScale's target through a
 * per-stack WearTransition. armorScale uses the raw target with no easing.
 */
package dev.mek.lastpixel;

import dev.mek.lastpixel.core.WearMath;
import dev.mek.lastpixel.core.WearTransition;

import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.Equippable;

public final class VisualPolicy {
    /**
     * Weak keys let entries vanish once a stack is no longer referenced elsewhere; shared static
     * state cleared on disconnect and reload.
     */
    private static final WeakHashMap<ItemStack, WearTransition> TRANSITIONS = new WeakHashMap<>();
    private VisualPolicy(){}
    public static void clearTransitions(){TRANSITIONS.clear();}
    /**
     * A null owner and the local player are always allowed; other players follow otherPlayers and
     * every other owner follows otherEntities.
     */
    public static boolean allowOwner(ItemOwner owner){LastPixelConfig c=LastPixelClient.config();return owner==null||owner==Minecraft.getInstance().player||(owner instanceof Player?c.otherPlayers:c.otherEntities);}
    // Transition state is dropped wholesale once 512 stacks are tracked
    public static float stackScale(ItemStack stack){LastPixelConfig c=LastPixelClient.config();float target=rawStackScale(stack);if(!c.enabled||!stack.isDamageableItem()||c.excludedItems.contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()))return 1f;if(c.transitionSeconds<=0f)return target;if(TRANSITIONS.size()>=512&&!TRANSITIONS.containsKey(stack))TRANSITIONS.clear();return TRANSITIONS.computeIfAbsent(stack,s->new WearTransition()).update(true,target,System.nanoTime(),c.transitionSeconds);}
    /**
     * Returns 1 when the mod is disabled or the stack is empty, not damageable or excluded;
     * otherwise WearMath maps max damage and current damage to a scale using the configured
     * minimum, curve and intensity.
     */
    public static float rawStackScale(ItemStack stack){LastPixelConfig c=LastPixelClient.config();return !c.enabled||stack.isEmpty()||!stack.isDamageableItem()||c.excludedItems.contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())?1f:WearMath.scale(stack.getMaxDamage(),stack.getDamageValue(),false,c.minimumScale,c.curve,c.intensity);}
    /**
     * GUI and ground contexts are checked only by their own toggles; other contexts pass straight
     * through to the category checks.
     */
    public static float itemScale(ItemStack stack,ItemDisplayContext context,ItemOwner owner){LastPixelConfig c=LastPixelClient.config(); if(owner instanceof Projectile||!allowOwner(owner)||(context==ItemDisplayContext.GUI&&!c.guiItems)||(context==ItemDisplayContext.GROUND&&!c.groundItems))return 1f; 
        // While the player's bobber exists, a rod in first person or either third-person hand
        // keeps full size.
        if(stack.is(Items.FISHING_ROD)&&owner instanceof Player p&&p.fishing!=null&&!p.fishing.isRemoved()&&(context.firstPerson()||context==ItemDisplayContext.THIRD_PERSON_LEFT_HAND||context==ItemDisplayContext.THIRD_PERSON_RIGHT_HAND))return 1f;
        // Elytra is tested before the equippable check so it uses its own toggle; any other stack
        // in an armor slot uses armor, and whatever is neither armor nor a weapon falls under
        // tools.
        if(stack.is(Items.ELYTRA))return c.elytra?stackScale(stack):1f; Equippable e=stack.get(DataComponents.EQUIPPABLE); if(e!=null&&e.slot().isArmor())return c.armor?stackScale(stack):1f; boolean weapon=stack.is(ItemTags.SWORDS)||stack.is(Items.BOW)||stack.is(Items.CROSSBOW)||stack.is(Items.TRIDENT)||stack.is(Items.MACE)||stack.is(Items.SHIELD)||stack.has(DataComponents.KINETIC_WEAPON); return (weapon?c.weapons:c.tools)?stackScale(stack):1f;}
    /**
     * The layer argument is unused, and owner and context filters are not applied here.
     */
    public static float armorScale(ItemStack stack,EquipmentClientInfo.LayerType layer){LastPixelConfig c=LastPixelClient.config();return(stack.is(Items.ELYTRA)?c.elytra:c.armor)?rawStackScale(stack):1f;}
}

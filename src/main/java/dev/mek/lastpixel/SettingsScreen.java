/*
 * Settings screen that edits the shared configuration in place and saves after every click. Each
 * button gets a getter and setter lambda for one field; its click handler writes the new value,
 * rebuilds its own label from the getter, and records whether the save failed. A failed save shows
 * a warning line until a later save succeeds. Closing returns to the parent screen, which may be
 * null.
 */
package dev.mek.lastpixel;

import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class SettingsScreen extends Screen {
    private final Screen parent;
    /**
     * Reflects only the most recent save; a later successful click clears the warning.
     */
    private boolean saveFailed;
    public SettingsScreen(Screen parent){super(Component.translatable("lastpixel.settings.title"));this.parent=parent;}
    @Override protected void init(){
        // Buttons sit in two columns of width w, capped at 150 and shrunk to fit; e.g. width 320
        // gives w=146, x1=10, x2=164. y centers a 232-pixel block but never starts above 26,
        // leaving room for the title at 10.
        LastPixelConfig c=LastPixelClient.config(); int w=Math.min(150,(width-28)/2), x1=width/2-w-4, x2=width/2+4, y=Math.max(26,(height-232)/2);
        // Rows are 24 pixels apart with 20-pixel-high buttons, leaving a 4-pixel gap.
        toggle(x1,y,w,"enabled",()->c.enabled,v->c.enabled=v); toggle(x2,y,w,"weapons",()->c.weapons,v->c.weapons=v);
        toggle(x1,y+24,w,"tools",()->c.tools,v->c.tools=v); toggle(x2,y+24,w,"armor",()->c.armor,v->c.armor=v);
        toggle(x1,y+48,w,"elytra",()->c.elytra,v->c.elytra=v); toggle(x2,y+48,w,"otherPlayers",()->c.otherPlayers,v->c.otherPlayers=v);
        toggle(x1,y+72,w,"otherEntities",()->c.otherEntities,v->c.otherEntities=v); toggle(x2,y+72,w,"guiItems",()->c.guiItems,v->c.guiItems=v);
        toggle(x1,y+96,w,"groundItems",()->c.groundItems,v->c.groundItems=v);
        // Preset arrays are in ascending order, which the cycling in number depends on to find the
        // next larger value.
        number(x2,y+96,w,"minimumScale",()->c.minimumScale,v->c.minimumScale=v,new float[]{.1f,.25f,.4f,.55f});
        number(x1,y+120,w,"intensity",()->c.intensity,v->c.intensity=v,new float[]{.25f,.5f,.75f,1f}); number(x2,y+120,w,"curve",()->c.curve,v->c.curve=v,new float[]{.5f,.8f,1f,1.5f,2f});
        number(x1,y+144,w,"transitionSeconds",()->c.transitionSeconds,v->c.transitionSeconds=v,new float[]{0,.04f,.08f,.12f});
        // Clicking toggles the held item's registry id: remove returns false when the id was
        // absent, so it is added instead. Nothing happens with no player or an empty hand.
        Button exclude=addRenderableWidget(Button.builder(Component.translatable("lastpixel.settings.exclude_held"),b->{if(minecraft.player==null)return; ItemStack s=minecraft.player.getMainHandItem(); if(s.isEmpty())return; String id=BuiltInRegistries.ITEM.getKey(s.getItem()).toString(); if(!c.excludedItems.remove(id)) c.excludedItems.add(id); saveFailed=!c.save(); b.setMessage(Component.translatable(c.excludedItems.contains(id)?"lastpixel.settings.excluded":"lastpixel.settings.included"));}).bounds(x2,y+144,w,20).build());
        // Active state is decided once when the screen is built, so changing the held item while
        // it is open does not update it.
        exclude.active=minecraft.player!=null&&!minecraft.player.getMainHandItem().isEmpty(); addRenderableWidget(Button.builder(Component.translatable("gui.done"),b->onClose()).bounds(width/2-70,y+188,140,20).build());
    }
    /**
     * The label is rebuilt from the getter after the setter runs, so it shows the value actually
     * stored.
     */
    private void toggle(int x,int y,int w,String n,BooleanSupplier g,Consumer<Boolean> s){addRenderableWidget(Button.builder(label(n,Component.translatable(g.getAsBoolean()?"options.on":"options.off")),b->{s.accept(!g.getAsBoolean());b.setMessage(label(n,Component.translatable(g.getAsBoolean()?"options.on":"options.off")));saveFailed=!LastPixelClient.config().save();}).bounds(x,y,w,20).build());}
    // Cycles to the next preset above the current value, wrapping to the first
    private void number(int x,int y,int w,String n,FloatValue g,Consumer<Float> s,float[] values){addRenderableWidget(Button.builder(label(n,Component.literal(String.format(Locale.ROOT,"%.2f",g.get()))),b->{float next=values[0];for(float v:values)if(v>g.get()+.001f){next=v;break;}s.accept(next);b.setMessage(label(n,Component.literal(String.format(Locale.ROOT,"%.2f",g.get()))));saveFailed=!LastPixelClient.config().save();}).bounds(x,y,w,20).build());}
    /**
     * Combines the field's translated name and its value through one shared format key.
     */
    private Component label(String n,Component v){return Component.translatable("lastpixel.settings.value",Component.translatable("lastpixel.settings."+n),v);}
    /**
     * The title and the save warning are drawn after super, so they appear above the widgets.
     */
    @Override public void extractRenderState(GuiGraphicsExtractor g,int mx,int my,float d){super.extractRenderState(g,mx,my,d);g.centeredText(font,title,width/2,10,-1);if(saveFailed)g.centeredText(font,Component.translatable("lastpixel.settings.save_failed"),width/2,height-12,0xFFFF5555);}
    @Override public void onClose(){minecraft.gui.setScreen(parent);}
    /**
     * The game keeps running while settings are open.
     */
    @Override public boolean isPauseScreen(){return false;}
    /**
     * Primitive float getter used by number to read the current value.
     */
    private interface FloatValue{float get();}
}

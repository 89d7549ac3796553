package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for Bukkit's PlayerInventory: 36 slots, slot 0 held in the main hand. */
public class PlayerInventory {
  private final ItemStack[] contents = new ItemStack[36];

  public ItemStack[] getContents() {
    return contents.clone();
  }

  public ItemStack getItemInMainHand() {
    return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0];
  }

  /** Puts the stack into the first free slot. */
  public void addItem(ItemStack stack) {
    for (int slot = 0; slot < contents.length; slot++) {
      if (contents[slot] == null) {
        contents[slot] = stack;
        return;
      }
    }
  }

  /** Takes each stack's amount of its material from the slots in order. */
  public void removeItem(ItemStack... stacks) {
    for (ItemStack stack : stacks) {
      int left = stack.getAmount();
      for (int slot = 0; slot < contents.length && left > 0; slot++) {
        if (contents[slot] != null && contents[slot].getType() == stack.getType()) {
          int taken = Math.min(left, contents[slot].getAmount());
          left -= taken;
          contents[slot].setAmount(contents[slot].getAmount() - taken);
          if (contents[slot].getAmount() == 0) {
            contents[slot] = null;
          }
        }
      }
    }
  }
}

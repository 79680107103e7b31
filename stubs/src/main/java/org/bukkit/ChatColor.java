// Stand-in for Bukkit's ChatColor: the chat formatting codes that the plug-in uses.
package org.bukkit;

public enum ChatColor {
    DARK_PURPLE('5'), RESET('r'), AQUA('b'), UNDERLINE('n'), GRAY('7'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

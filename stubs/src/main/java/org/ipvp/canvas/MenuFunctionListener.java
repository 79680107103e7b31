// Stand-in for Canvas's MenuFunctionListener: the listener that Canvas menus need registered.
package org.ipvp.canvas;

import org.bukkit.event.Listener;

public class MenuFunctionListener implements Listener {
}

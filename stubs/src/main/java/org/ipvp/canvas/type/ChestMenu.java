// Stand-in for Canvas's ChestMenu: a chest menu of whole rows, made by its builder.
package org.ipvp.canvas.type;

import org.ipvp.canvas.Menu;

public class ChestMenu extends Menu {
    private ChestMenu(String title, int rows) {
        super(title, rows);
    }

    public static Builder builder(int rows) {
        return new Builder(rows);
    }

    public static class Builder {
        private final int rows;
        private String title;

        private Builder(int rows) {
            this.rows = rows;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public ChestMenu build() {
            return new ChestMenu(title, rows);
        }
    }
}

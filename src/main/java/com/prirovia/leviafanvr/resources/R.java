package com.prirovia.leviafanvr.resources;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_tag_logo = 2130771968;

        private drawable() {
        }
    }
}

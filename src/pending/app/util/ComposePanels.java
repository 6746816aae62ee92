/*
 * Renders panels by resolving their arguments and then calling PanelRenderer.render.
 * renderTopPanel and renderIconPanel fill each empty three-bit field of flags by querying the
 * composer, and run the body only when c.T returns true. The body substitutes defaults and repacks
 * the fields for render. Afterwards they store an f0_2 built from their arguments in the d field
 * of c.u()'s result. renderLogsInsightsPanel takes no defaults and forwards to renderIconPanel.
 */
package app.util;

/**
 * Composable {@code Panels} factory methods.
 */
public abstract class ComposePanels {

    // flags records the change state of each parameter; defaultMask marks the parameters left at their defaults.
    public static final void renderTopPanel(g3.r_2 modifier, l1.z_2 itemSource, j1.u1_2 borderSpec, j1.j_2 shapeSpec, g3.d_2 bc, f1.m1_2 buttonState, boolean b, d1.k_2 textStyle, xs.l whenButtonClicked, r2.l composer, int changed, int defaultMask) {
        // Parameter k owns bits 3k+1 to 3k+3 of flags, so modifier uses mask 14, itemSource 0x70,
        // and so on up to whenButtonClicked at bits 28 to 30. Bit 0 comes straight from changed.
        r2.o_2 c = (r2.o_2) composer;
        c.e0(53695811);
        int flags;
        // A defaulted parameter gets both low bits of its field. Otherwise a nonzero field from
        // changed is kept, and a zero field becomes 4 when c.g(modifier) is true and 2 when it is
        // false.
        if((defaultMask & 1) != 0) {
            flags = changed | 6;
        } else if((changed & 6) == 0) {
            flags = (c.g(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // itemSource, shapeSpec, buttonState and textStyle differ: when their defaultMask bit is
        // set they record only the lower bit (16 here), c.g is skipped, and their field is cleared
        // again once defaults are applied.
        if((changed & 48) == 0) {
            flags |= ((defaultMask & 2) == 0 && c.g(itemSource) ? 32 : 16);
        }
        if((defaultMask & 4) != 0) {
            flags |= 384;
        } else if((changed & 384) == 0) {
            flags |= (c.g(borderSpec) ? 256 : 128);
        }
        if((defaultMask & 8) != 0) {
            flags |= 3072;
        } else if((changed & 3072) == 0) {
            flags |= (c.h(false) ? 2048 : 1024);
        }
        if((changed & 24576) == 0) {
            flags |= ((defaultMask & 16) == 0 && c.g(shapeSpec) ? 16384 : 8192);
        }
        if((defaultMask & 32) != 0) {
            flags |= 196608;
        } else if((changed & 196608) == 0) {
            flags |= (c.g(bc) ? 131072 : 65536);
        }
        if((changed & 1572864) == 0) {
            flags |= ((defaultMask & 64) == 0 && c.g(buttonState) ? 1048576 : 524288);
        }
        if((defaultMask & 128) != 0) {
            flags |= 12582912;
        } else if((changed & 12582912) == 0) {
            flags |= (c.h(b) ? 8388608 : 4194304);
        }
        if((changed & 100663296) == 0) {
            flags |= ((defaultMask & 256) == 0 && c.g(textStyle) ? 67108864 : 33554432);
        }
        if((changed & 805306368) == 0) {
            flags |= (c.i(whenButtonClicked) ? 536870912 : 268435456);
        }
        // 306783379 is 0x12492493, which is bit 0 plus the lowest bit of each of the ten fields.
        // The second argument is therefore false only when bit 0 is clear and every field has that
        // bit set. When c.T returns false, c.W runs instead of the body.
        if(c.T(flags & 1, (flags & 306783379) != 306783378)) {
            c.Y();
            // When bit 0 of changed is set and c.C() is false, no default values are substituted.
            // Every parameter keeps the value it was passed, and only the fields of the four
            // computed defaults are cleared.
            if((changed & 1) != 0 && !c.C()) {
                c.W();
                // ~0x70 clears itemSource's bits 4 to 6. 0xFFFF1FFF, 0xFFC7FFFF and 0xF1FFFFFF
                // clear fields 4, 6 and 8 (shapeSpec, buttonState, textStyle) in the same way.
                if((defaultMask & 2) != 0) {
                    flags &= ~0x70;
                }
                if((defaultMask & 16) != 0) {
                    flags &= 0xFFFF1FFF;
                }
                if((defaultMask & 64) != 0) {
                    flags &= 0xFFC7FFFF;
                }
                if((defaultMask & 256) != 0) {
                    flags &= 0xF1FFFFFF;
                }
            } else {
                // Bit k of defaultMask belongs to parameter k, so 0x40 picks buttonState and 0x80
                // picks b. Bit 3, the constant slot, gets no substitution.
                if((defaultMask & 1) != 0) {
                    modifier = g3.o_2.b;
                }
                if((defaultMask & 2) != 0) {
                    itemSource = l1.c0.a(0, 0, 3, c);
                    flags &= -113;
                }
                if((defaultMask & 4) != 0) {
                    borderSpec = new j1.y1_2(0.0f, 0.0f, 0.0f, 0.0f);
                }
                if((defaultMask & 16) != 0) {
                    shapeSpec = j1.k_2.c;
                    flags &= 0xFFFF1FFF;
                }
                if((defaultMask & 32) != 0) {
                    bc = g3.c.Y;
                }
                if((defaultMask & 0x40) != 0) {
                    // A new f1.b0_2 is built from key and stored through c.n0 only when c.g(key)
                    // is true or c.Q() returns r2.k_2.a. Otherwise the object from c.Q() is
                    // reused.
                    b1.u_2 key = a1.a2_2.a(c);
                    boolean keyChanged = c.g(key);
                    Object remembered = c.Q();
                    if(keyChanged || remembered == r2.k_2.a) {
                        remembered = new f1.b0_2(key);
                        c.n0(remembered);
                    }
                    buttonState = (f1.b0_2) remembered;
                    flags &= 0xFFC7FFFF;
                }
                if((defaultMask & 0x80) != 0) {
                    b = true;
                }
                if((defaultMask & 256) != 0) {
                    textStyle = d1.r1_2.a(c);
                    flags &= 0xf1ffffff;
                }
            }
            c.r();
            // Both int arguments are rebuilt from flags by masks and shifts: fields 0 to 3 stay in
            // place, 24576 sets a fixed pattern in field 4, and the other fields move. Reordering
            // parameters here or in render means updating these masks together.
            PanelRenderer.render(modifier, itemSource, borderSpec, false, buttonState, b, textStyle, bc, shapeSpec, null, null, whenButtonClicked, c, (flags & 14) | 24576 | (flags & 0x70) | (flags & 896) | (flags & 7168) | ((flags >> 3) & 458752) | ((flags >> 3) & 3670016) | ((flags >> 3) & 29360128) | ((flags << 12) & 0x70000000), (flags >> 12 & 14) | ((flags >> 18) & 7168), 6400);
        }else {
            c.W();
        }
        // This runs whether or not the body did. The stored f0_2 receives the parameter variables
        // (already holding any substituted defaults) plus the original changed and defaultMask,
        // and its last argument is 4 where renderIconPanel passes 5.
        r2.j1_2 scopeUpdateScope = c.u();
        if(scopeUpdateScope != null) {
            scopeUpdateScope.d = new com.amazon.aws.console.mobile.multiplatform.lib.components.ui.f0_2(modifier, itemSource, borderSpec, shapeSpec, bc, buttonState, b, textStyle, whenButtonClicked, changed, defaultMask, 4);
        }
    }

    public static final void renderIconPanel(g3.r_2 modifier, l1.z_2 itemSource, j1.u1_2 borderSpec, j1.h_2 iconShape, g3.i_2 bh, f1.m1_2 buttonState, boolean b, d1.k_2 textStyle, xs.l whenButtonClicked, r2.l composer, int changed, int defaultMask) {
        // Same field layout and mask as renderTopPanel, except that modifier never has a default
        // (bit 0 of defaultMask is not read). iconShape and bh take the places of shapeSpec and
        // bc, defaulting to j1.k_2.a and g3.c.V.
        r2.o_2 composer1 = (r2.o_2) composer;
        composer1.e0(-1884325601);
        int flags = (changed & 6) == 0 ? (composer1.g(modifier) ? 4 : 2) | changed : changed;
        if((changed & 48) == 0) {
            flags |= ((defaultMask & 2) == 0 && composer1.g(itemSource) ? 32 : 16);
        }
        if((defaultMask & 4) != 0) {
            flags |= 384;
        } else if((changed & 384) == 0) {
            flags |= (composer1.g(borderSpec) ? 256 : 128);
        }
        if((defaultMask & 8) != 0) {
            flags |= 3072;
        } else if((changed & 3072) == 0) {
            flags |= (composer1.h(false) ? 2048 : 1024);
        }
        if((changed & 24576) == 0) {
            flags |= ((defaultMask & 16) == 0 && composer1.g(iconShape) ? 16384 : 8192);
        }
        if((defaultMask & 32) != 0) {
            flags |= 196608;
        } else if((changed & 196608) == 0) {
            flags |= (composer1.g(bh) ? 131072 : 65536);
        }
        if((changed & 1572864) == 0) {
            flags |= ((defaultMask & 64) == 0 && composer1.g(buttonState) ? 1048576 : 524288);
        }
        if((defaultMask & 128) != 0) {
            flags |= 12582912;
        } else if((changed & 12582912) == 0) {
            flags |= (composer1.h(b) ? 8388608 : 4194304);
        }
        if((changed & 100663296) == 0) {
            flags |= ((defaultMask & 256) == 0 && composer1.g(textStyle) ? 67108864 : 33554432);
        }
        if((changed & 0x30000000) == 0) {
            flags |= (composer1.i(whenButtonClicked) ? 536870912 : 268435456);
        }
        if(composer1.T(flags & 1, (flags & 306783379) != 306783378)) {
            composer1.Y();
            if((changed & 1) != 0 && !composer1.C()) {
                composer1.W();
                if((defaultMask & 2) != 0) {
                    flags &= -113;
                }
                if((defaultMask & 16) != 0) {
                    flags &= 0xFFFF1FFF;
                }
                if((defaultMask & 64) != 0) {
                    flags &= 0xFFC7FFFF;
                }
                if((defaultMask & 256) != 0) {
                    flags &= 0xf1ffffff;
                }
            }else {
                if((defaultMask & 2) != 0) {
                    itemSource = l1.c0.a(0, 0, 3, composer1);
                    flags &= -113;
                }
                if((defaultMask & 4) != 0) {
                    borderSpec = new j1.y1_2(0.0f, 0.0f, 0.0f, 0.0f);
                }
                if((defaultMask & 16) != 0) {
                    iconShape = j1.k_2.a;
                    flags &= 0xFFFF1FFF;
                }
                if((defaultMask & 32) != 0) {
                    bh = g3.c.V;
                }
                if((defaultMask & 0x40) != 0) {
                    b1.u_2 key = a1.a2_2.a(composer1);
                    boolean keyChanged = composer1.g(key);
                    Object remembered = composer1.Q();
                    if(keyChanged || remembered == r2.k_2.a) {
                        remembered = new f1.b0_2(key);
                        composer1.n0(remembered);
                    }
                    buttonState = (f1.b0_2) remembered;
                    flags &= 0xFFC7FFFF;
                }
                if((defaultMask & 0x80) != 0) {
                    b = true;
                }
                if((defaultMask & 256) != 0) {
                    textStyle = d1.r1_2.a(composer1);
                    flags &= 0xf1ffffff;
                }
            }
            composer1.r();
            // Unlike renderTopPanel, bh and iconShape go where that call passes null, and null
            // goes where it passes bc and shapeSpec. Their fields go into the second int at fields
            // 1 and 2, and the last argument is 1792.
            PanelRenderer.render(modifier, itemSource, borderSpec, false, buttonState, b, textStyle, null, null, bh, iconShape, whenButtonClicked, composer1, (flags & 14) | 24576 | (flags & 0x70) | (flags & 896) | (flags & 7168) | ((flags >> 3) & 458752) | ((flags >> 3) & 3670016) | ((flags >> 3) & 29360128), ((flags >> 12) & 112) | ((flags >> 6) & 896) | ((flags >> 18) & 7168), 1792);
        }else {
            composer1.W();
        }
        r2.j1_2 scopeUpdateScope = composer1.u();
        if(scopeUpdateScope != null) {
            scopeUpdateScope.d = new com.amazon.aws.console.mobile.multiplatform.lib.components.ui.f0_2(modifier, itemSource, borderSpec, iconShape, bh, buttonState, b, textStyle, whenButtonClicked, changed, defaultMask, 5);
        }
    }

    public static final void renderLogsInsightsPanel(g3.r_2 modifier, l1.z_2 itemSource, j1.u1_2 borderSpec, j1.h_2 iconShape, g3.i_2 bh, f1.m1_2 buttonState, boolean b, xs.l whenButtonClicked, r2.l composer, int changed) {
        // Every parameter is required, so each zero field of changed is filled from c.g, c.h or
        // c.i with no defaultMask check. This gives nine fields in bits 1 to 27.
        r2.o_2 c = (r2.o_2) composer;
        c.e0(-1724297413);
        int flags = changed;
        if((changed & 6) == 0) {
            flags |= (c.g(modifier) ? 4 : 2);
        }
        if((changed & 48) == 0) {
            flags |= (c.g(itemSource) ? 32 : 16);
        }
        if((changed & 384) == 0) {
            flags |= (c.g(borderSpec) ? 256 : 128);
        }
        if((changed & 3072) == 0) {
            flags |= (c.h(false) ? 2048 : 1024);
        }
        if((changed & 24576) == 0) {
            flags |= (c.g(iconShape) ? 16384 : 8192);
        }
        if((changed & 196608) == 0) {
            flags |= (c.g(bh) ? 131072 : 65536);
        }
        if((changed & 1572864) == 0) {
            flags |= (c.g(buttonState) ? 1048576 : 0x80000);
        }
        if((12582912 & changed) == 0) {
            flags |= (c.h(b) ? 8388608 : 4194304);
        }
        if((100663296 & changed) == 0) {
            flags |= (c.i(whenButtonClicked) ? 0x4000000 : 33554432);
        }
        // 38347922 sets the lowest bit of each of those nine fields. The second argument is false
        // only when every field has that bit and bit 0 is clear.
        if(c.T(flags & 1, (38347923 & flags) != 38347922)) {
            c.Y();
            if((changed & 1) != 0 && !c.C()) {
                c.W();
            }
            c.r();
            // 0x1FFFFFE keeps fields 0 to 7 and drops bit 0, while the shift moves
            // whenButtonClicked from field 8 to field 9, where renderIconPanel expects it. Field
            // 8, which is textStyle there, stays 0 so renderIconPanel fills it itself, and
            // defaultMask 0 prevents any substitution.
            ComposePanels.renderIconPanel(modifier, itemSource, borderSpec, iconShape, bh, buttonState, b, d1.r1_2.a(c), whenButtonClicked, c, (flags & 0x1fffffe) | ((flags << 3) & 0x70000000), 0);
        }else {
            c.W();
        }
        // The stored x_2 gets the original arguments and changed, not the repacked value.
        r2.j1_2 scopeUpdateScope = c.u();
        if(scopeUpdateScope != null) {
            scopeUpdateScope.d = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.x_2(modifier, itemSource, borderSpec, iconShape, bh, buttonState, b, whenButtonClicked, changed);
        }
    }

    /**
     * 0 to 13 map to value + 1, and everything else maps to 0, including 14 and negatives: 13
     * gives 14, 14 gives 0, -1 gives 0.
     */
    public static int incrementOrZero(int value) {
        switch(value) {
        case 0:
            return 1;
        case 1:
            return 2;
        case 2:
            return 3;
        case 3:
            return 4;
        case 4:
            return 5;
        case 5:
            return 6;
        case 6:
            return 7;
        case 7:
            return 8;
        case 8:
            return 9;
        case 9:
            return 10;
        case 10:
            return 11;
        case 11:
            return 12;
        case 12:
            return 13;
        case 13:
            return 14;
        default:
            return 0;
        }
    }
}

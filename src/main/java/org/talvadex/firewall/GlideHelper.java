package org.talvadex.firewall;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no members; all behaviour comes from AppGlideModule.
 */
public final class GlideHelper extends AppGlideModule {
}

package com.lanlalin.glide4;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests stores; it adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

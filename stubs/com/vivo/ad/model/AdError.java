// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
package com.vivo.ad.model;

/**
 * This stub's error carries no code or message, unlike the SDK's error.
 */
public class AdError {
}

package com.revmob.ads.fullscreen;

/** Stand-in for the RevMob SDK's full-screen ad type; nothing here calls it. */
public class RevMobFullscreen {
}

// Stand-in for the navigation library's gateway activity with transitions: only the members this app calls.
package com.google.apps.tiktok.nav.gateway;

public abstract class AnimatedGatewayActivity extends unnamed.AnimatedGatewayComponent {
}

// Stand-in for the navigation library's gateway activity (decides where an incoming intent goes): only the members this app calls.
package com.google.apps.tiktok.nav.gateway;

public abstract class GatewayActivity extends unnamed.GatewayComponent {
}

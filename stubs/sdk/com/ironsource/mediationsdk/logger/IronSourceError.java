// Stand-in for the IronSource SDK class IronSourceError: never created, since nothing reports back.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private IronSourceError() {
    }
}

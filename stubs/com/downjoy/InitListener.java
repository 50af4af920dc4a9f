// Stand-in for the Downjoy channel SDK (a sign-in and billing service that no registry serves).
package com.downjoy;

public interface InitListener {
    void onInitComplete();
}

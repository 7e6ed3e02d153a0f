/*
 * Wraps an AutonomouslyRegisterReq in a field named data, so it nests under that key.
 */
package com.quanevan.service.user.model;

public class gson_AutonomouslyRegister {
    public AutonomouslyRegisterReq data;

    public gson_AutonomouslyRegister( AutonomouslyRegisterReq data) {
        this.data = data;
    }
}

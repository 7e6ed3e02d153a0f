/*
 * Nests a CreateUserArgu under a field with the same name as its type.
 */
package com.quanevan.service.user.model;

public class gson_CreateUserArgu {
    public  CreateUserArgu  CreateUserArgu;

    public gson_CreateUserArgu( CreateUserArgu createUserArgu) {
        this.CreateUserArgu = createUserArgu;
    }
}

package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class DiagnoseEntity implements Serializable {
    /** "0" while the diagnosis goes on with another step. */
    public String status;
}

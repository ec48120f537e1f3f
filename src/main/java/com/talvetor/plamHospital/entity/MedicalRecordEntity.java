/*
 * An empty class: no fields, no methods, only the default constructor.
 */
package com.talvetor.plamHospital.entity;

public class MedicalRecordEntity {
}

/*
 * Holds process-wide values as public static fields. Each field is reached either directly or
 * through a static getter and setter pair that only reads or assigns it, with no checks. The
 * values live only in memory for as long as the process runs. Every caller shares the same values,
 * so a setter call made from one screen is seen by all other code.
 */
package com.cydavia.syger_mobile.util;

import java.io.File;

// Clase donde se guardan las variables que se utilizaran de manera global
public class VariablesGlobales {
    /**
     * Most String fields start as empty strings rather than null, so they can be read before any
     * setter runs. The setters still accept and store null.
     */
    public static String user = "";
    public static String pasw = "";
    public static String idUser = "";
    /**
     * latitud and logitud are kept as text, so any caller needing numbers must parse them itself.
     */
    public static String latitud = "";
    public static String logitud = "";
    public static String checkInOut = "";
    public static String micuenta = "";
    public static String validaFolio = "";
    /**
     * esGuardia and visto are Strings that start as the text "false", so callers compare text
     * rather than test a boolean.
     */
    public static String esGuardia = "false";
    public static String idVisita = "";
    public static String visto = "false";
    /**
     * tokenFirebase also starts as "false", not empty. A check for an empty string therefore
     * cannot tell whether a token has been set.
     */
    public static String tokenFirebase = "false";
    /**
     * imagen has no initializer, so it stays null until setImagen is called.
     */
    public static File imagen;

    public static String urlArchivo = "";
    public static String urlQr = "";

    public static String urlArchivoMessage = "";
    public static String urlFotoMessage = "";



    /**
     * Returns "false" until setTokenFirebase has stored another value.
     */
    public static String getTokenFirebase() {
        return tokenFirebase;
    }

    public static void setTokenFirebase(String tokenFirebase) {
        VariablesGlobales.tokenFirebase = tokenFirebase;
    }

    public static String getVisto() {
        return visto;
    }

    public static void setVisto(String visto) {
        VariablesGlobales.visto = visto;
    }

    public static String getIdVisita() {
        return idVisita;
    }

    public static void setIdVisita(String idVisita) {
        VariablesGlobales.idVisita = idVisita;
    }

    public static String getEsGuardia() {
        return esGuardia;
    }

    public static void setEsGuardia(String esGuardia) {
        VariablesGlobales.esGuardia = esGuardia;
    }

    public static String getValidaFolio() {
        return validaFolio;
    }

    public static void setValidaFolio(String validaFolio) {
        VariablesGlobales.validaFolio = validaFolio;
    }

    public static String getMicuenta() {
        return micuenta;
    }

    public static void setMicuenta(String micuenta) {
        VariablesGlobales.micuenta = micuenta;
    }

    public static String getCheckInOut() {
        return checkInOut;
    }

    public static void setCheckInOut(String checkInOut) {
        VariablesGlobales.checkInOut = checkInOut;
    }

    /**
     * These one-line accessors read and assign just like the longer ones below.
     */
    public static String getLogitud() {return logitud;}

    public static void setLogitud(String logitud) {VariablesGlobales.logitud = logitud;}

    public static String getLatitud() {return latitud;}

    public static void setLatitud(String latitud) {VariablesGlobales.latitud = latitud;}

    public static String getIdUser() {
        return idUser;
    }

    public static void setIdUser(String idUser) {
        VariablesGlobales.idUser = idUser;
    }

    public static String getUser() {
        return user;
    }

    public static void setUser(String user) {
        VariablesGlobales.user = user;
    }

    public static String getPasw() {
        return pasw;
    }

    public static void setPasw(String pasw) {
        VariablesGlobales.pasw = pasw;
    }

    public static File getImagen() {
        return imagen;
    }

    /**
     * Stores the given reference as is. Every later getImagen call returns that same File object
     * until another set.
     */
    public static void setImagen(File imagen) {
        VariablesGlobales.imagen = imagen;
    }

    public static String getUrlArchivo() {
        return urlArchivo;
    }

    public static void setUrlArchivo(String urlArchivo) {
        VariablesGlobales.urlArchivo = urlArchivo;
    }

    public static String getUrlArchivoMessage() {
        return urlArchivoMessage;
    }

    public static void setUrlArchivoMessage(String urlArchivoMessage) {
        VariablesGlobales.urlArchivoMessage = urlArchivoMessage;
    }

    public static String getUrlFotoMessage() {
        return urlFotoMessage;
    }

    public static void setUrlFotoMessage(String urlFotoMessage) {
        VariablesGlobales.urlFotoMessage = urlFotoMessage;
    }

    public static String getUrlQr() {
        return urlQr;
    }

    public static void setUrlQr(String urlQr) {
        VariablesGlobales.urlQr = urlQr;
    }

}

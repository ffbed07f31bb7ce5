package com.cydavia.syger_mobile.repository.CambioContrasenaRepository

/**
 * The change-password repository as RepositoriesModule binds it; callers use the Impl.
 */
interface CambioContrasenaRepository

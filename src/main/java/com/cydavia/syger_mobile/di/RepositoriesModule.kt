/*
 * Builds the repositories that view models inject, from the main network service, the auth data
 * store and, for a few, the token and account DAOs or the log service. Dagger matches each
 * constructor parameter of a view model to the return type of one method below. It resolves that
 * method's own parameters first, calls it, and keeps the result under the scope rule. The object
 * holds no state, and Dagger derives call order from the dependency graph, so no method depends on
 * another having run. SygerMainService, SygerLogService, AuthDataStoreImpl, AuthTokenDao and
 * AccountPropertiesDao must be bound in this component or a parent, or the build fails.
 */
package com.cydavia.syger_mobile.di

import com.cydavia.syger_mobile.api.SygerLogService
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository
import com.cydavia.syger_mobile.persistence.AccountPropertiesDao
import com.cydavia.syger_mobile.persistence.AuthTokenDao
import com.cydavia.syger_mobile.repository.AddPaymentRepository.AddPaymentRepository
import com.cydavia.syger_mobile.repository.AddPaymentRepository.AddPaymentRepositoryImpl
import com.cydavia.syger_mobile.repository.AnnouncementsRepository.AnnouncementRepository
import com.cydavia.syger_mobile.repository.AnnouncementsRepository.AnnouncementsRepositoryImpl
import com.cydavia.syger_mobile.repository.CambioContrasenaRepository.CambioContrasenaRepository
import com.cydavia.syger_mobile.repository.CambioContrasenaRepository.CambioContrasenaRepositoryImpl
import com.cydavia.syger_mobile.repository.ExpiredVisitsRepository.ExpiredVisitsRepository
import com.cydavia.syger_mobile.repository.ExpiredVisitsRepository.ExpiredVisitsRepositoryImpl
import com.cydavia.syger_mobile.repository.HomeRepository.HomeRepositoryImpl
import com.cydavia.syger_mobile.repository.MessagesRepository.MessagesRepositoryImpl
import com.cydavia.syger_mobile.repository.MyAccountStateRepository.MyAccountStateRepository
import com.cydavia.syger_mobile.repository.MyAccountStateRepository.MyAccountStateRepositoryImpl
import com.cydavia.syger_mobile.repository.MyPaymentsRepository.MyPaymentsRepositoryImpl
import com.cydavia.syger_mobile.repository.QRRepository.QRRepository
import com.cydavia.syger_mobile.repository.QRRepository.QRRepositoryImpl
import com.cydavia.syger_mobile.repository.SafeguardNewVisitRepository.SafeguardNewVisitRepositoryImpl
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepository
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepositoryImpl
import com.cydavia.syger_mobile.repository.guests_access_details_repository.GuestsAccessDetailsRepositoryImpl
import com.cydavia.syger_mobile.repository.login_repository.LoginRepository
import com.cydavia.syger_mobile.repository.login_repository.LoginRepositoryImpl
import com.cydavia.syger_mobile.repository.panic_button_repository.PanicButtonRepository
import com.cydavia.syger_mobile.repository.panic_button_repository.PanicButtonRepositoryImpl
import com.cydavia.syger_mobile.repository.reservations.ReservationsRepository
import com.cydavia.syger_mobile.repository.reservations.ReservationsRepositoryImpl
import com.cydavia.syger_mobile.repository.safeguard_notifications.SafeguardNotificationsRepository
import com.cydavia.syger_mobile.repository.safeguard_notifications.SafeguardNotificationsRepositoryImpl
import com.cydavia.syger_mobile.repository.surveysrepository.SurveyRepository
import com.cydavia.syger_mobile.repository.surveysrepository.SurveyRepositoryImpl
import com.cydavia.syger_mobile.repository.visits_category_repository.VisitsCategoryRepository
import com.cydavia.syger_mobile.repository.visits_category_repository.VisitsCategoryRepositoryImpl
import com.cydavia.syger_mobile.repository.visits_category_repository.access_log_visits_repository.AccessLogVisitsRepository
import com.cydavia.syger_mobile.repository.visits_category_repository.access_log_visits_repository.AccessLogVisitsRepositoryImpl
import com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository.FrequentVisitsRepository
import com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository.FrequentVisitsRepositoryImpl
import com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepository
import com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.main.fragments.categories.data.CategoryRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Every binding is @ViewModelScoped, so Dagger builds each repository once per ViewModelComponent
 * and the view models of that component share it. Dagger keys each binding by
 * its return type, so two methods returning the same type would fail the build as a duplicate
 * binding.
 */
@Module
@InstallIn(ViewModelComponent::class)
object RepositoriesModule {
    /**
     * Login is one of the two bindings needing both DAOs as well as the service and store.
     */
    @Provides
    @ViewModelScoped
    fun provideLoginRepository(
        authTokenDao: AuthTokenDao,
        accountPropertiesDao: AccountPropertiesDao,
        sygerService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): LoginRepository {
        // The last argument is positional after named ones, which Kotlin accepts only while the
        // constructor keeps authDataStore as its fourth parameter; reordering that constructor
        // breaks this call.
        return LoginRepositoryImpl(
            authTokenDao = authTokenDao,
            accountPropertiesDao = accountPropertiesDao,
            service = sygerService,
            authDataStore
        )
    }

    /**
     * The binding is keyed by the concrete HomeRepositoryImpl, so a view model must ask for that
     * class; asking for an interface it implements would find no binding here.
     */
    @Provides
    @ViewModelScoped
    fun provideHomeRepository(
        sygerMainService: SygerMainService,
        accountPropertiesDao: AccountPropertiesDao,
        authDataStore: AuthDataStoreImpl
    ): HomeRepositoryImpl {
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return HomeRepositoryImpl(sygerMainService, accountPropertiesDao, authDataStore)
    }

    /**
     * This binding is keyed by the AddPaymentRepository interface, so consumers inject the
     * interface and never see the implementation class.
     */
    @Provides
    @ViewModelScoped
    fun provideAddPaymentRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): AddPaymentRepository {
        return AddPaymentRepositoryImpl(sygerMainService, authDataStore)
    }


    /**
     * The binding is keyed by the concrete class, like the home binding, so injection sites must
     * name MyPaymentsRepositoryImpl itself.
     */
    @Provides
    @ViewModelScoped
    fun provideMyPaymentsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): MyPaymentsRepositoryImpl {
        return MyPaymentsRepositoryImpl(sygerMainService, authDataStore)
    }


    /**
     * Account state uses only the main service and auth store, with no DAO, so it reads nothing
     * from the local tables through this wiring.
     */
    @Provides
    @ViewModelScoped
    fun provideMyAccountStateRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): MyAccountStateRepository {
        return MyAccountStateRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * Expired visits have a separate interface key from the other visit repositories below, so
     * each resolves independently.
     */
    @Provides
    @ViewModelScoped
    fun provideExpiredVisitsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): ExpiredVisitsRepository {
        return ExpiredVisitsRepositoryImpl(sygerMainService, authDataStore)
    }


    /**
     * The binding is keyed by the concrete GuestsAccessDetailsRepositoryImpl, so consumers depend
     * on that class directly.
     */
    @Provides
    @ViewModelScoped
    fun provideGuestAccessVisitDetailsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): GuestsAccessDetailsRepositoryImpl {
        return GuestsAccessDetailsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * This is the only binding that also takes SygerLogService, so the log service must be
     * providable wherever this repository is injected.
     */
    @Provides
    @ViewModelScoped
    fun providesSafeguardNewVisitRepository(
        sygerMainService: SygerMainService,
        sygerLogService: SygerLogService,
        authDataStore: AuthDataStoreImpl
    ): SafeguardNewVisitRepositoryImpl {
        // The arguments are positional: main service, log service, then auth store. Swapping the
        // two services would still compile only if their types matched, and they do not.
        return SafeguardNewVisitRepositoryImpl(sygerMainService, sygerLogService, authDataStore)
    }

    /**
     * The QR repository is exposed through its interface, so tests can swap in another
     * QRRepository binding.
     */
    @Provides
    @ViewModelScoped
    fun provideQRRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): QRRepository {
        return QRRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * Dagger uses only the return type, AnnouncementRepository, as the key, so the method name
     * never affects resolution.
     */
    @Provides
    @ViewModelScoped
    fun providesAnnouncmentsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): AnnouncementRepository {
        return AnnouncementsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * The binding is keyed by the concrete MessagesRepositoryImpl. It receives
     * AccountPropertiesDao in addition to the service and store.
     */
    @Provides
    @ViewModelScoped
    fun providesMessagesRepository(
        sygerMainService: SygerMainService,
        accountPropertiesDao: AccountPropertiesDao,
        authDataStore: AuthDataStoreImpl,
    ): MessagesRepositoryImpl {
        return MessagesRepositoryImpl(sygerMainService, accountPropertiesDao, authDataStore)
    }

    /**
     * The key is the CambioContrasenaRepository return type, so this method supplies the
     * password-change repository regardless of its name.
     */
    @Provides
    @ViewModelScoped
    fun provideChangePasswordFragment(
        authTokenDao: AuthTokenDao,
        accountPropertiesDao: AccountPropertiesDao,
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): CambioContrasenaRepository {
        // As in the login binding, the trailing positional argument requires authDataStore to
        // remain the constructor's fourth parameter.
        return CambioContrasenaRepositoryImpl(
            authTokenDao = authTokenDao,
            accountPropertiesDao = accountPropertiesDao,
            sygerMainService = sygerMainService,
            authDataStore
        )
    }

    /**
     * The survey repository is exposed by interface and built from the standard service-plus-store
     * pair.
     */
    @Provides
    @ViewModelScoped
    fun providesSurveyRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): SurveyRepository {
        return SurveyRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * VisitsCategoryRepository, FrequentVisitsRepository, NormalVisitsRepository and
     * AccessLogVisitsRepository are distinct types. The four visit bindings therefore coexist
     * without a duplicate-binding error.
     */
    @Provides
    @ViewModelScoped
    fun providesVisitsCategoryRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): VisitsCategoryRepository {
        return VisitsCategoryRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * Frequent visits come from the same service and store instances as the other visit
     * repositories, because Dagger passes whatever single binding exists for each parameter type.
     */
    @Provides
    @ViewModelScoped
    fun provideFrequentVisitsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): FrequentVisitsRepository {
        return FrequentVisitsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * Normal visits are bound by interface so view models stay independent of
     * NormalVisitsRepositoryImpl.
     */
    @Provides
    @ViewModelScoped
    fun provideNormalVisitsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): NormalVisitsRepository {
        return NormalVisitsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * Access-log visits follow the same two-dependency construction as the other visit
     * repositories.
     */
    @Provides
    @ViewModelScoped
    fun provideAccessLogVisitsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): AccessLogVisitsRepository {
        return AccessLogVisitsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * Safeguard notifications are exposed by interface and need only the main service and auth
     * store.
     */
    @Provides
    @ViewModelScoped
    fun provideSafeguardNotificationsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): SafeguardNotificationsRepository {
        return SafeguardNotificationsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * The panic button repository is bound by its interface, built from the service and auth
     * store.
     */
    @Provides
    @ViewModelScoped
    fun providePanicButtonRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): PanicButtonRepository {
        return PanicButtonRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * Emergency contacts are bound by interface; the implementation receives the service and store
     * positionally.
     */
    @Provides
    @ViewModelScoped
    fun provideEmergencyContactsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): EmergencyContactsRepository {
        return EmergencyContactsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * ReservationsRepository and ReservationsResidentRepository below are different keys, so both
     * reservation bindings can be injected side by side.
     */
    @Provides
    @ViewModelScoped
    fun provideReservationsRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): ReservationsRepository {
        return ReservationsRepositoryImpl(sygerMainService, authDataStore)
    }

    /**
     * CategoryRepository is a concrete class bound under its own type, and it is the one binding
     * whose parameters include no auth store.
     */
    @Provides
    @ViewModelScoped
    fun provideCategoryRepository(
        sygerMainService: SygerMainService
    ): CategoryRepository {
        // The constructor takes the main service only, so any per-user data this repository needs
        // must come from elsewhere.
        return CategoryRepository(sygerMainService)
    }

    /**
     * The return type ReservationsResidentRepository is the key, distinct from
     * ReservationsRepository, so injecting one never yields the other.
     */
    @Provides
    @ViewModelScoped
    fun provideReservationsSygerRepository(
        sygerMainService: SygerMainService,
        authDataStore: AuthDataStoreImpl
    ): ReservationsResidentRepository {
        // The constructor receives only the main service. Dagger still resolves every declared
        // parameter, so an AuthDataStoreImpl binding must exist for this method to be usable.
        return ReservationsResidentRepository(sygerMainService);
    }
}
